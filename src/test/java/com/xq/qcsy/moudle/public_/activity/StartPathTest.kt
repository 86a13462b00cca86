/*
 * Runs the launch screen under Robolectric on a first run and on a later one, and then a keyword
 * search from the history screen through to its results. setUp starts a fresh server and advances
 * the main-looper clock by a second before any tap. Which path the launch screen takes is set by
 * the isFirstOpen preference. When it is absent, a consent dialog shows and MainActivity follows
 * the device report. When it is 1, an ad shows and MainActivity opens within three seconds of
 * clock time.
 */
package com.xq.qcsy.moudle.public_.activity

import android.content.Context
import android.os.Looper
import android.view.View
import com.xq.qcsy.MainActivity
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import com.xq.qcsy.utils.getPrefString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher screen on a first run and a later one, and the search it leads to. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.start()
        // QMUI's onClick drops taps in the first 200 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun firstRunAsksConsentReportsTheDeviceAndOpensMain() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.enter).performClick()

        waitUntil("main screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Written once the device report was answered.
        assertEquals("1", getPrefString("isFirstOpen"))
    }

    @Test
    fun laterRunShowsTheSplashAdThenMain() {
        app.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit().putString("isFirstOpen", "1").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil("ad") { splash.binding.adImage.visibility == View.VISIBLE }
        // Nothing is started while the ad is up; the start is expected only after the clock is
        // advanced below.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun searchListsTheMatchingGames() {
        val history = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        history.binding.edSearch.setText("传奇")
        history.binding.search.performClick()
        // The intent the search tap started is reused to build SearchListActivity, so the keyword
        // reaches it the way a user's search would.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("传奇", intent.getStringExtra("keyword"))

        val list = Robolectric.buildActivity(SearchListActivity::class.java, intent).setup().get()
        waitUntil("results") { list.searchListAdapter.items.isNotEmpty() }
        val names = list.searchListAdapter.items.map { it.name }
        assertTrue(names.containsAll(listOf("热血传奇：沙城争霸", "王城传奇")))
        // A game whose name lacks the keyword must be left out of the results.
        assertFalse("问道仙途" in names)
    }
}
