/*
 * Two countdowns tied to a lifecycle. startTicking counts down one step per second in a coroutine
 * in the owner's lifecycleScope, so it stops when that scope ends. runCountdown runs a
 * CountDownTimer toward a deadline given in epoch seconds and cancels it on ON_DESTROY.
 */
package com.xq.qcsy.view

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.bean.CountdownData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 每秒一次从count倒数到0：开始时spinStart拿到计时的协程，每秒开始时spinUpdated、结束时spinOver收到当前数
 */
fun startTicking(
    owner: LifecycleOwner,
    count: Int,
    spinStart: (CoroutineScope) -> Unit,
    spinUpdated: (Int) -> Unit,
    spinOver: (Int) -> Unit
) {
    owner.lifecycleScope.launch {
        spinStart(this)
        // A count of 3 gives four steps, 3, 2, 1 and 0, each calling spinUpdated, waiting a second
        // and then calling spinOver; a negative count runs no step.
        for (i in count downTo 0) {
            spinUpdated(i)
            delay(1000)
            spinOver(i)
        }
    }
}

/**
 * 到endTime（秒级时间戳）的倒计时，每秒回调剩余的天、时、分、秒；owner销毁时停止
 */
fun runCountdown(owner: LifecycleOwner, endTime: Int, update: (CountdownData) -> Unit) {
    // Multiplying by 1000L before subtracting avoids Int overflow; a deadline already past reports
    // zeros once and starts no timer.
    val millis = endTime * 1000L - System.currentTimeMillis()
    if (millis <= 0) {
        update(CountdownData(0, 0, 0, 0))
        return
    }
    val timer = object : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            // For example 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
            update(CountdownData(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60))
        }

        override fun onFinish() {
            update(CountdownData(0, 0, 0, 0))
        }
    }.start()
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
    })
}
