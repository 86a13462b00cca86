/*
 * Time helpers for second-based timestamps, millisecond timestamps and a click debounce.
 * getRelativeDate labels a seconds timestamp as today or yesterday, or falls back to month-day.
 * The format helpers turn timestamps into text with SimpleDateFormat in the default time zone.
 * isRapidClick keeps its last click time in the object, so every caller shares it.
 */
package com.xq.qcsy.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * This value is shared by all callers, so a click on one view can make a click on another
     * count as rapid.
     */
    private var lastClickTime: Long = 0 //记录上次点击控件的时间

    /**
     * 获取相对现在日期
     * @param date 日期 秒级时间戳
     */
    @SuppressLint("SimpleDateFormat")
    fun getRelativeDate(date: Long): String {
        var dateTime = ""
        val sdf = SimpleDateFormat("yyyy")
        // Date takes milliseconds, so the seconds are multiplied by 1000.
        val tempTime = Date(date * 1000)
        val tempDate = sdf.format(tempTime).toInt()
        val day = SimpleDateFormat("d").format(tempTime).toInt()
        val month = SimpleDateFormat("MM").format(tempTime).toInt()
        val nowTime = Date(System.currentTimeMillis())
        val nowDate = sdf.format(nowTime).toInt()
        val nowDay = SimpleDateFormat("d").format(nowTime).toInt()
        val nowMonth = SimpleDateFormat("MM").format(nowTime).toInt()

        // When the years are one apart, the timestamp is yesterday only if now is day 1 and the
        // timestamp is the last day of its own year.
        if (nowDate - tempDate == 1) {
            //跨年时按一年中的第几天比较
            val dayOfYear = SimpleDateFormat("D").format(tempTime).toInt()
            val nowDayOfYear = SimpleDateFormat("D").format(nowTime).toInt()
            if (nowDayOfYear == 1) { //判断是否是闰年
                // This is the leap-year test on the timestamp's year: a year divisible by 4 but
                // not by 100, or divisible by 400, has 366 days, otherwise 365.
                val days: Int = if (tempDate % 400 == 0 || tempDate % 4 == 0 && tempDate % 100 != 0) {
                    366
                } else { 365 }
                dateTime = if (dayOfYear == days) { "昨日" } else { "" }
            }
        } else if (nowDate == tempDate && nowMonth == month) {
            if (nowDay - day == 1) { dateTime = "昨日" }
            if (nowDay - day == 0) { dateTime = "今日" }
        }
        if (TextUtils.isEmpty(dateTime)) {
            dateTime = SimpleDateFormat("MM-dd").format(tempTime)
        } else {
            LogUtils.logDebug("getDateToString","$nowMonth$month")
        }
        return dateTime
    }

    /**
     * 获取当前时间戳
     * @return 秒级时间戳
     */
    fun getCurrentTimestamp(): Int {
        val calendar = Calendar.getInstance(Locale.CHINA)
        // Milliseconds are divided by 1000 and truncated to whole Int seconds.
        val timeMillis = calendar.timeInMillis.toDouble() / 1000
        return timeMillis.toInt()
    }

    /**
     * 点击事件防抖动
     * @return 是否是快速双击
     */
    fun isRapidClick(): Boolean { //防抖动
        val currentTime = System.currentTimeMillis()
        val isClick: Boolean
        //当前时间减上次点击时间是否小于1000毫秒，1秒内不予许重复点击
        isClick = currentTime - lastClickTime < 1000L
        // The time is updated on every call, even a rejected one, so steady clicks less than 1 s
        // apart keep being rejected.
        lastClickTime = currentTime
        return isClick
    }

    fun getDateTimePattern(dateEdited: Boolean): String {
        return if (dateEdited) {
            "MM月dd日 HH:mm"
        } else "HH:mm"
    }

    fun formatMillis(timestamps: Long, patterns: String): String {
        val format = SimpleDateFormat(patterns, Locale.CHINA)
        val dateTime = Date(timestamps)
        return format.format(dateTime)
    }

    fun formatTimestamp(timestamp: Long, dateEdited: Boolean): String {
        // Seconds are scaled to milliseconds, and dateEdited chooses between the date-and-time
        // pattern and the time-only pattern.
        return formatMillis(timestamp * 1000, getDateTimePattern(dateEdited))
    }

    fun formatDate(timestamp: Int) : String {
        // Multiplying by 1000L widens the Int seconds to Long before scaling, so the product does
        // not overflow Int.
        return SimpleDateFormat("yyyy-MM-dd").format(timestamp * 1000L)
    }
}
