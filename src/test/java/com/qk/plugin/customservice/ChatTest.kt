/*
 * A Robolectric test of the customer-service path. The app's customer entry opens ChatActivity,
 * whose WebView loads the chat URL from the server that StandIn.start() runs. The page's
 * JavaScript bridge QKJS_JAVA, called directly, makes ChatActivity start the picture selector.
 */
package com.qk.plugin.customservice

import android.app.Activity
import android.os.Looper
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.qk.plugin.customservice.service.QKJS_JAVA
import com.qk.plugin.customservice.view.ChatActivity
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.support.StandIn
import com.xq.qcsy.utils.ActivityCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun customerEntryOpensChatPageWhoseBridgeReachesTheApp() {
        // Starts the local server that serves the chat page read further down.
        StandIn.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // no QQ/WeChat customer_type stored: the entry opens the online chat
        ActivityCollector.openCustomerEntry(host)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()

        // the chat WebView loads the page the stand-in server serves
        val webView = shadowOf(QKCustomService.getInstance().webView)
        // No login happens in this test, so the usertoken parameter is expected to be empty.
        assertEquals(NetConfig.customerChatUrl + "?usertoken=", webView.lastLoadedUrl)
        // Reading the URL over HTTP confirms that the served page calls the bridge's
        // callAndroidFunction.
        assertTrue(URL(webView.lastLoadedUrl).readText().contains("QKJS_JAVA.callAndroidFunction"))

        // the page's picture button, a moment later (PictureSelector drops picks within 600 ms of
        // the clock's start): ChatActivity opens the picker
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The bridge is fetched under the name the page uses and called with the same selectImage
        // JSON the page would send.
        val bridge = webView.getJavascriptInterface("QKJS_JAVA") as QKJS_JAVA
        bridge.callAndroidFunction("""{"action":"selectImage","params":{"type":"image","maxSelectNum":"1","fileType":["image"]}}""")
        // Runs the queued main-thread work, so the picker's start can be seen before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(chat).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component?.className)
    }
}
