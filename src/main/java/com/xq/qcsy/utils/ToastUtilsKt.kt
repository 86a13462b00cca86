/*
 * Shows short toasts, centered on screen, through the application context, from either a string
 * resource id or text. The String extension forwards to the text version.
 */
package com.xq.qcsy.utils

import android.view.Gravity
import android.widget.Toast
import com.xq.qcsy.application.QinCaiGameApplication

/**
 * 资源文本Toast
 */
fun showResToast(resources: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(QinCaiGameApplication.appContext, resources, length)
        .apply {
            // Gravity.CENTER with zero offsets places the toast in the middle of the screen.
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
}

/**
 * 文本Toast
 * @param text String
 */
fun showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(QinCaiGameApplication.appContext, text, duration)
        .apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
}

fun String.showToast() {
    showToast(this)
}
