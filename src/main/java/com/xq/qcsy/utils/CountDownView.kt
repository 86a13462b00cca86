package com.xq.qcsy.utils

import android.app.Activity
import android.widget.TextView

/**
 * 开屏页跳过按钮的倒计时文字
 */
class CountDownView(private val activity: Activity, private val textView: TextView) {

    fun onTick(millisUntilFinished: Long) {
        activity.runOnUiThread {
            textView.text = "${millisUntilFinished / 1000}s跳过"
        }
    }
}
