package com.xq.qcsy.utils

import android.content.Context

/**
 * 功能模块：Dp转Px工具类
 */
object DipPx {
    /**
     * dp转px
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        // 一个像素比上160个DPI。  DPI(每英寸的像素)
        //获取屏幕密度
        val density = context?.resources?.displayMetrics?.density
        //根据手机屏幕密度给传入的dp重新赋值
        return (dp * density!! + 0.5f).toInt()
    }
}
