/*
 * Stand-in for UltimateBarX's Kotlin entry points (com.zackratos.ultimatebarx:ultimatebarx, not
 * served here): statusBar/navigationBar/statusBarOnly blocks that colour the system bars of the
 * activity's window, set their light (dark icon) mode and whether the layout is drawn under them,
 * and View.addStatusBarTopPadding for views that sit under a status bar the layout does not fit.
 */
@file:JvmName("UltimateBarXKt")

package com.zackratos.ultimatebarx.ultimatebarx

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

fun FragmentActivity.statusBar(block: BarConfig.() -> Unit) {
    window.applyStatusBar(BarConfig().apply(block))
}

fun Fragment.statusBar(block: BarConfig.() -> Unit) {
    requireActivity().statusBar(block)
}

fun FragmentActivity.navigationBar(block: BarConfig.() -> Unit) {
    window.applyNavigationBar(BarConfig().apply(block))
}

fun Fragment.navigationBar(block: BarConfig.() -> Unit) {
    requireActivity().navigationBar(block)
}

/** Sets the status bar only, leaving the navigation bar alone; by default transparent with the layout under it. */
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    window.applyStatusBar(BarConfig().transparent().apply(block))
}

fun Fragment.statusBarOnly(block: BarConfig.() -> Unit) {
    requireActivity().statusBarOnly(block)
}

/** Adds the status bar height to the view's top padding (and to its height when that is fixed). */
fun View.addStatusBarTopPadding() {
    val height = statusBarHeight(this)
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    val params = layoutParams
    if (params != null && params.height > 0) {
        params.height += height
        layoutParams = params
    }
}

private fun statusBarHeight(view: View): Int {
    val res = view.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

private fun BarConfig.resolveColor(window: Window): Int =
    if (colorRes != 0) ContextCompat.getColor(window.context, colorRes) else color

@Suppress("DEPRECATION")
private fun Window.applyStatusBar(config: BarConfig) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = config.resolveColor(this)
    var flags = decorView.systemUiVisibility
    flags = if (config.fitWindow) {
        flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    } else {
        flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    flags = if (config.light) {
        flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    decorView.systemUiVisibility = flags
    decorView.requestApplyInsets()
}

@Suppress("DEPRECATION")
private fun Window.applyNavigationBar(config: BarConfig) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    navigationBarColor = config.resolveColor(this)
    var flags = decorView.systemUiVisibility
    flags = if (config.fitWindow) {
        flags and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
    } else {
        flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        flags = if (config.light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
    decorView.systemUiVisibility = flags
    decorView.requestApplyInsets()
}
