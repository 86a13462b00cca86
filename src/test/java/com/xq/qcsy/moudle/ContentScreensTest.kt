/*
 * Robolectric tests that open single-purpose screens with the extras their callers send and check
 * what they show against the local server's data. The screens covered are the agreement, a notice,
 * a game activity detail, the settings update flow that ends at the installer, and the H5 play
 * choice in DownloadDialog. Each screen is built from an Intent made by start. Waits are on
 * visible results, such as a filled title or an added WebView, because the requests answer
 * asynchronously.
 */
package com.xq.qcsy.moudle

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.xq.qcsy.R
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.classify.activity.GameActivityDetilActivity
import com.xq.qcsy.moudle.index.dialog.DownloadDialog
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.qcsy.moudle.personal.activity.NewsDetilActivity
import com.xq.qcsy.moudle.personal.activity.SettingActivity
import com.xq.qcsy.moudle.public_.activity.H5GameActivity
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.support.waitUntil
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
import java.time.Duration

/** Screens and dialogs that show or send one thing, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    @Before
    fun setUp() {
        StandIn.start()
    }

    /**
     * Builds an Intent for cls from extras read as key and value pairs; an odd count throws at the
     * last key because extras[i + 1] is out of range.
     */
    private fun start(cls: Class<*>, vararg extras: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        for (i in extras.indices step 2) intent.putExtra(extras[i], extras[i + 1])
        return intent
    }

    /**
     * Treats the container's last child as the WebView the screen added and returns the HTML last
     * passed to loadDataWithBaseURL, or null when none was loaded.
     */
    private fun webText(container: android.view.ViewGroup): String? =
        shadowOf(container.getChildAt(container.childCount - 1) as WebView).lastLoadDataWithBaseURL?.data

    @Test
    fun agreementScreenShowsTheAgreement() {
        // AboutUsActivity's privacy link
        val activity = Robolectric.buildActivity(XieyiActivity::class.java, start(XieyiActivity::class.java, "type", "privacy")).setup().get()
        // Waits until the screen has added its content view, which happens after the request
        // answers.
        waitUntil("agreement") { activity.binding.content.childCount > 0 }

        assertEquals("隐私政策", activity.binding.title.title.text.toString())
        assertTrue(webText(activity.binding.content)!!.contains("我们仅收集提供服务所必需的信息"))
    }

    @Test
    fun settingsUpdateCheckOffersAndInstallsTheNewVersion() {
        // The installed version (the manifest here carries none)
        val app = RuntimeEnvironment.getApplication()
        // 1.0.0 is set as the installed version; the dialog is then expected to offer 1.1.0 from
        // the server.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.checkUpdate.performClick()
        waitUntil("update dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.versionname)?.text?.toString() == "1.1.0"
        }
        // Updating downloads the package and hands it to the installer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Confirm starts the download; the installer intent is expected with the APK MIME type.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm).performClick()
        // peek leaves the intent queued, so the assertion below can still take it.
        waitUntil("installer") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).nextStartedActivity.type)
    }

    @Test
    fun noticeDetailShowsTheNotice() {
        // NoticeAdapter's item click
        val activity = Robolectric.buildActivity(NewsDetilActivity::class.java, start(NewsDetilActivity::class.java, "type", "notice", "id", "1")).setup().get()
        // Waiting on the title shows that the notice request has answered before the body is
        // checked.
        waitUntil("notice") { activity.binding.tvDTitle.text.toString() == "平台维护公告" }
        assertTrue(webText(activity.binding.llMain)!!.contains("系统维护"))
    }

    @Test
    fun gameActivityDetailShowsItsContent() {
        // ActivityActivity's item click
        val activity = Robolectric.buildActivity(GameActivityDetilActivity::class.java, start(GameActivityDetilActivity::class.java, "id", "1")).setup().get()
        // The detail adds its WebView once its content has arrived.
        waitUntil("activity detail") { activity.binding.content.childCount > 0 }
        assertTrue(webText(activity.binding.content)!!.contains("魂环礼包"))
    }

    @Test
    fun downloadDialogPlaysTheH5Game() {
        // The link is served under NetConfig.baseUrl, and the same string is later expected as the
        // WebView's loaded URL.
        val link = NetConfig.baseUrl + "static/h5/game201.html"
        // As DownloadClickListener shows it for a game with both an H5 link and a package
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Shown through XPopup as the caller shows it; show returns the popup, whose popupImplView
        // holds the buttons.
        val popup = XPopup.Builder(activity).asCustom(DownloadDialog(activity, "热血传奇", link, "201")).show()
        // Lets the popup finish showing before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        popup.popupImplView.findViewById<TextView>(R.id.online).performClick()

        // Tapping online starts H5GameActivity, which is then built from that same intent so its
        // WebView loads the link.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(H5GameActivity::class.java.name, intent.component!!.className)
        val game = Robolectric.buildActivity(H5GameActivity::class.java, intent).setup().get()
        assertEquals(link, shadowOf(game.findViewById<WebView>(R.id.h5game)).lastLoadedUrl)
    }
}
