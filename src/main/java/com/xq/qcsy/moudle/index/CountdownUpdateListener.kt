/*
 * Writes a countdown into the index fragment's recommend-list header: day, hour, minute and second
 * are each padded to two digits and set on their own views. Once all four are zero or less, the
 * day view's parent container is hidden, and nothing here shows it again.
 */
package com.xq.qcsy.moudle.index

import android.view.View
import com.xq.qcsy.bean.CountdownData

class CountdownUpdateListener(private val fragment: IndexFragment) {
    fun updateCountdown(countdown: CountdownData) {
        val day = countdown.day
        // Pads single-digit days to two, e.g. 3 becomes "03天" and 12 stays "12天".
        val dayText: String = (if (day.toInt() < 10) "0$day" else "$day") + "天"
        fragment.binding.recommendList.day.text = dayText

        val hour = countdown.hour
        // Same padding as the day but with no unit suffix, so 7 becomes "07".
        val hourText:String = if(hour.toInt() < 10) "0$hour" else "${hour}"
        fragment.binding.recommendList.hour.text = hourText

        val minute = countdown.minute
        val minuteText =
            if (minute.toInt() < 10)"0$minute" else "$minute"
        fragment.binding.recommendList.minute.text = minuteText

        val second = countdown.second
        val secondText =
            if (second.toInt() < 10) "0$second" else "$second"
        fragment.binding.recommendList.second.text = secondText

        // 判断是否为零
        if (day <= 0 && hour <= 0 && minute <= 0 && second <= 0) {
            (fragment.binding.recommendList.day.parent as View).visibility = View.GONE
        }

    }
}
