/*
 * Checks that PageInfo starts at page 1, that each nextPage adds one, that resetPage returns to 1,
 * and that isFirstPage follows pageNumber.
 */
package com.xq.qcsy.config

import android.app.Application
import com.xq.qcsy.application.QinCaiGameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageInfoTest {

    @Test
    fun pagingStartsAtOneAdvancesAndResets() {
        // The test runs on a plain Application, so the app's static context is set by hand before
        // PageInfo is built.
        QinCaiGameApplication.appContext = RuntimeEnvironment.getApplication()
        val pageInfo = PageInfo()
        assertEquals(1, pageInfo.pageNumber)
        assertTrue(pageInfo.isFirstPage())

        pageInfo.nextPage()
        pageInfo.nextPage()
        assertEquals(3, pageInfo.pageNumber)
        assertFalse(pageInfo.isFirstPage())

        pageInfo.resetPage()
        assertEquals(1, pageInfo.pageNumber)
        assertTrue(pageInfo.isFirstPage())
    }
}
