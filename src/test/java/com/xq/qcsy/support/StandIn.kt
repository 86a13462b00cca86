package com.xq.qcsy.support

import android.os.Looper
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.server.StandInServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Starts a fresh stand-in platform server (its seed data anew) and points NetConfig at it. The
 * servers of earlier tests keep running, so that requests still in flight from their screens end
 * normally.
 */
object StandIn {
    fun start(): StandInServer = StandInServer.start(0).also {
        NetConfig.baseUrl = "http://127.0.0.1:${it.port()}/"
    }
}

/** Idles the main looper until [done] holds (network answers arrive on OkHttp threads). */
fun waitUntil(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting for $what", done())
}
