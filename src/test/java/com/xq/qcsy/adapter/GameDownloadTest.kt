/*
 * Robolectric tests that drive a game download from start to end against the local server. Each
 * test registers a fresh user and stores its token, opens the game detail screen, taps the first
 * row of the platform list dialog and waits for the package installer intent. The first test also
 * checks the Room download record and the row's finished progress; the second goes through the
 * play-mode dialog. setUp clears static state that would otherwise carry over between tests, and
 * call and waitUntil turn asynchronous work into blocking steps.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.server.StandInServer
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
import com.xq.qcsy.utils.TimeUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import java.io.File
import java.time.Duration

/** A game package downloaded from the detail screen's platform list. */
@RunWith(RobolectricTestRunner::class)
class GameDownloadTest {

    /**
     * Kept so that newUser can read back the SMS code the server issued.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIn.start()
        // FileProvider keeps the folders of the first test run in this sandbox; each test has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // and the detail's buttons drop a tap within a second of the last one, which may be another test's
        TimeUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(TimeUtils, 0L)
    }

    /**
     * Runs the flow in MainScope, storing success for each emitted value or failure for a caught
     * error, and returns once waitUntil sees either one.
     */
    private fun <T> call(flow: Flow<T>): Result<T> {
        var result: Result<T>? = null
        MainScope().launch { flow.catch { result = Result.failure(it) }.collect { result = Result.success(it) } }
        waitUntil("answer") { result != null }
        return result!!
    }

    /**
     * Registers the user with the SMS code read from the server, then writes token and userid into
     * the preferences named ConfigUtils.gameName; commit finishes the write before any screen is
     * built.
     */
    private fun newUser(mobile: String) {
        // The SMS response is ignored; only the code the server now holds for this mobile matters.
        call(RxHttp.postEncryptJson(NetConfig.sendSmsUrl).add("scene", "user_register").add("mobile", mobile).toFlowResponse<String>())
        val user = call(
            RxHttp.postEncryptJson(NetConfig.registerUrl).add("mobile", mobile).add("captcha", server.smsCode(mobile))
                .add("password", "123456").add("password_confirmation", "123456").toFlowResponse<RegisterData>()
        ).getOrThrow()
        QinCaiGameApplication.appContext.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE).edit()
            .putString("token", user.token).putString("userid", user.id.toString()).commit()
    }

    /** Taps the download button of the detail's first platform game; the row is returned. */
    private fun tapDownload(gameId: String): GameDetilDownloadAdapter.GameDetilDownloadViewHolder {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            GameDetilActivity::class.java, Intent(app, GameDetilActivity::class.java).putExtra("id", gameId)
        ).setup().get()
        // numericGameId is taken as the sign that the detail has loaded, so the download button
        // has data to act on.
        waitUntil("detail") { activity.numericGameId != null }
        activity.binding.downloadBtn.performClick()
        // The platform list lives in a dialog, reached through the most recently shown dialog.
        waitUntil("platform list") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.game_detil_download_list) != null }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.game_detil_download_list)
        // Row 0 exists only after the list's data has arrived and layout has run.
        waitUntil("rows") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as GameDetilDownloadAdapter.GameDetilDownloadViewHolder
        // the row's buttons drop taps that come within their throttle time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.binding.download.performClick()
        return row
    }

    /**
     * Polls the started intents until one with ACTION_VIEW appears; once found, installer stays
     * set through later polls.
     */
    private fun installerIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        var installer: Intent? = null
        waitUntil("installer") {
            // generateSequence ends at the first null, so each poll uses up every intent started
            // so far and skips those that are not ACTION_VIEW.
            installer = installer ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            installer != null
        }
        return installer!!
    }

    @Test
    fun downloadIsRecordedAndHandedToTheInstaller() {
        newUser("13599000011")
        val row = tapDownload("1")
        assertEquals("application/vnd.android.package-archive", installerIntent().type)
        val app = RuntimeEnvironment.getApplication()
        var records: List<ApkInfoData>? = null
        // Reads every download record through the app's own Rx helper; the success callback sets
        // records, which ends the wait.
        DatbaseHelper.subscribeDbResult(AppDatabase.getDatabase(app).apkInfoDao().queryAllData(), { records = it }, {})
        waitUntil("records") { records != null }
        // single requires exactly one record for apk_id 101 and fails on zero or on several.
        val record = records!!.single { it.apk_id == 101 }
        assertTrue(record.apk_isdownload)
        assertTrue(File(record.apk_route).readText().isNotEmpty())
        // Progress 100 on the tapped row marks the finished download.
        assertEquals(100, row.binding.download.progress)
    }

    @Test
    fun downloadChosenInThePlayModeDialogIsHandedToTheInstaller() {
        newUser("13599000012")
        // 热血传奇-官服 has a package and an H5 link: the play-mode dialog asks which
        tapDownload("2")
        // Idles past the throttle on taps before download is chosen in the play-mode dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download).performClick()
        assertEquals("application/vnd.android.package-archive", installerIntent().type)
    }
}
