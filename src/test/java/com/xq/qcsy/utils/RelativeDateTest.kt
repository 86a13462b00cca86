/*
 * Checks that TimeUtils.getRelativeDate, given seconds since the epoch, labels the current moment
 * as today. A timestamp with the same month and day two years back must get its MM-dd date
 * instead, so matching month and day alone is not enough to count as today.
 */
package com.xq.qcsy.utils

import android.app.Application
import com.xq.qcsy.application.QinCaiGameApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelativeDateTest {

    @Test
    fun theSameDayTwoYearsAgoIsShownByItsDateNotAsToday() {
        QinCaiGameApplication.appContext = RuntimeEnvironment.getApplication()
        assertEquals("今日", TimeUtils.getRelativeDate(System.currentTimeMillis() / 1000))
        val earlier = Calendar.getInstance().apply { add(Calendar.YEAR, -2) }
        assertEquals(SimpleDateFormat("MM-dd").format(earlier.time), TimeUtils.getRelativeDate(earlier.timeInMillis / 1000))
    }
}
