/*
 * Converts dp to pixels and reads the physical display size through a reflective call to
 * Display.getRealMetrics.
 */
package com.xq.qcsy.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

object ScreenUtils {
    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     */
    fun dpToPx(context: Context?, dpValue: Float): Int {
        val scale = context?.resources?.displayMetrics?.density
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28. A
        // null context fails at the !! check.
        return (dpValue * scale!! + 0.5f).toInt()
    }

    fun getRealScreenWidth(context: Context): Int {
        // The context must be an Activity, otherwise the cast throws; any reflection failure is
        // printed and 0 is returned.
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        var width = 0
        try {
            val c = Class.forName("android.view.Display")
            val method =
                c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, metrics)
            width = metrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return width
    }

    fun getRealScreenHeight(context: Context): Int {
        // Mirrors getRealScreenWidth but reads heightPixels, and likewise returns 0 if the
        // reflective call fails.
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        var height = 0
        try {
            val c = Class.forName("android.view.Display")
            val method =
                c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, metrics)
            height = metrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return height
    }
}
