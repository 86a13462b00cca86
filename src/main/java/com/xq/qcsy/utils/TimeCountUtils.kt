/*
 * Runs a countdown on a TextView. While it ticks, the view shows the whole seconds left and can't
 * be clicked. When it finishes, the view shows a retry label in main_color and becomes clickable
 * again. Callers begin it with CountDownTimer.start().
 */
package com.xq.qcsy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xq.qcsy.R

/**
 *   类描述：按钮倒计时，结束后恢复可点击
 */

class TimeCountUtils(private val context: Context, millisInFuture: Long, countDownInterval: Long, private val textView: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Only this callback sets a text color, so the color while ticking is whatever the caller gave
     * the view.
     */
    override fun onFinish() {
        textView.text = "再次获取"
        textView.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        textView.isClickable = true
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        textView.isClickable = false
        // Integer division floors the value, e.g. 59,400 ms left shows "59s".
        textView.text = "${millisUntilFinished / 1000}s"
    }
}
