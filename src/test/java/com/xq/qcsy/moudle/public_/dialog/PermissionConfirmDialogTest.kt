/*
 * Shows PermissionConfirmDialog through XPopup in a bare FragmentActivity. A plain Application is
 * used, so QinCaiGameApplication's own start-up does not run, and appContext is set by hand before
 * ConfigUtils is read. The test checks that the cancel button closes the window and turns
 * ConfigUtils.shown back to false.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.config.ConfigUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionConfirmDialogTest {

    @Test
    fun opensWithItsLayoutAndClosesThroughCancel() {
        // What QinCaiGameApplication.onCreate does first; ConfigUtils reads preferences through it.
        QinCaiGameApplication.appContext = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set to true beforehand, so the final assertion shows that cancel is what turned it
        // false.
        ConfigUtils.shown = true

        val popup = XPopup.Builder(activity).asCustom(PermissionConfirmDialog(activity)).show()
        // The main looper is idled so that the pending show has run before the latest dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val window = ShadowDialog.getLatestDialog()
        assertTrue(window.isShowing)
        val cancel = popup.popupImplView.findViewById<View>(R.id.concel)
        assertEquals(View.VISIBLE, cancel.visibility)

        // QMUI's onClick drops taps within 200 ms of the last one (uptime 0 at first), and
        // Robolectric's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(window.isShowing)
        assertFalse(ConfigUtils.shown)
    }
}
