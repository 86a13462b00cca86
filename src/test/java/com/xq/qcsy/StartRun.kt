package com.xq.qcsy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xq.qcsy.support.StandIn
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app in its host here, Robolectric, against the stand-in server: the application, then
 * the launcher activity; every activity the app opens is started in turn, printed, and its screen
 * saved as a PNG under target/start/ (the printed lines also go to target/start/start.log). On a
 * first run the user's part on the privacy dialog ("同意") is taken, popups over the main screen
 * are closed, and each of the three tabs of MainActivity is shown.
 * Not part of the test run: `mvn -B -o test -Dtest=StartRun`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val out = File("target/start").apply { mkdirs() }
    private var shots = 0
    private val log = File(out, "start.log").apply { writeText("") }

    private fun println(line: String) {
        kotlin.io.println(line)
        log.appendText(line + "\n")
    }

    @Test
    fun start() {
        val server = StandIn.start()
        println("stand-in server: http://127.0.0.1:${server.port()}/")
        // QMUI's onClick drops taps in the first 200 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

        host(30) { top() is MainActivity || firstOpenDialog() != null }
        firstOpenDialog()?.let { dialog ->
            println("user: 同意 on the privacy dialog")
            dialog.findViewById<View>(R.id.enter).performClick()
            host(30) { top() is MainActivity }
        }
        // Popups the app puts over the main screen (update, new-user gift, interstitial): the user
        // closes each one.
        while (true) {
            host(5) { top() is MainActivity && popupClose() == null }
            val close = popupClose() ?: break
            snap(top()!!, "popup")
            println("user: close the popup")
            close.performClick()
        }
        val main = top() as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        for ((i, name) in listOf("home", "classify", "personal").withIndex()) {
            if (i > 0) {
                println("user: tab $name")
                nav.findViewById<View>(nav.menu.getItem(i).itemId).performClick()
            }
            host(5)
            snap(main, "tab-$name")
        }
        while (stack.isNotEmpty()) close(stack.last())
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    private fun firstOpenDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.enter) != null }

    private fun popupClose(): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.findViewById<View>(R.id.close) ?: it.findViewById(R.id.concel) }

    /** The activity manager's part: start what the app asked for, finish what it finished. */
    private fun host(seconds: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            val next: Intent? = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) open(next)
                else println("(no app on this host for ${next.action} ${next.data ?: ""})")
                continue
            }
            val finished = stack.lastOrNull { it.get().isFinishing }
            if (finished != null) {
                close(finished)
                continue
            }
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        println("open: ${cls.name}${intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        // Let its requests answer before the picture is taken.
        val end = System.currentTimeMillis() + 2500
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        if (!controller.get().isFinishing) snap(controller.get(), cls.simpleName)
    }

    private fun close(controller: ActivityController<out Activity>) {
        val wasTop = stack.last() === controller
        println("finish: ${controller.get().javaClass.name}")
        controller.pause().stop().destroy()
        stack.remove(controller)
        if (wasTop) stack.lastOrNull()?.let { if (!it.get().isFinishing) it.restart().resume() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun snap(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        // Popups are dialogs of their own window, drawn over the activity.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.window?.decorView?.draw(canvas) }
        val file = File(out, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }
}
