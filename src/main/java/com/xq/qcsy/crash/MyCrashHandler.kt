/*
 * Installs itself as the default handler for uncaught exceptions and keeps the handler that was
 * set before it. On a crash it logs the error and shows a toast on a new thread. It then waits
 * three seconds, opens the home screen and kills the process. getInstance creates one shared
 * instance with double-checked locking.
 */
package com.xq.qcsy.crash

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getAppContext
import kotlin.system.exitProcess

class MyCrashHandler : Thread.UncaughtExceptionHandler {
    var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        @Volatile
        private var instance: MyCrashHandler? = null

        fun getInstance(): MyCrashHandler? {
            if (instance == null) {
                synchronized(MyCrashHandler::class.java) {
                    if (instance == null) {
                        instance = MyCrashHandler()
                    }
                }
            }
            return instance
        }

        private fun showCrashToast(handler: MyCrashHandler) {
            // A toast needs a Looper on the calling thread. Calling prepare and then loop keeps
            // this background thread's queue running so the message can appear.
            Looper.prepare()
            Toast.makeText(handler.context, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_SHORT).show()
            Looper.loop()
        }
    }

    private fun handleCrash(e: Throwable?): Boolean {
        if (e == null) {
            // This is the only case that lets uncaughtException hand off to the previous handler.
            return false
        }

        Thread { showCrashToast(this) }.start()

        return true
    }

    fun init(tct: Context?) {
        LogUtils.logErrorMessage("MyCrashHandler")
        context = tct
        // The previous handler is saved before it is replaced, so uncaughtException can still
        // delegate to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {

        LogUtils.logError("uncaughtException", e.toString())
        if (!handleCrash(e)) {
            if (defaultHandler != null) {
                defaultHandler!!.uncaughtException(t, e)
                LogUtils.logErrorMessage(" exitProcess(1)")
                return
            }
        }

        try {
            // Gives the toast thread time to display before the process is ended.
            Thread.sleep(3000)
        } catch (tex: Exception) {
            tex.printStackTrace()
            Log.d("MyCrashHandler", "uncaughtException: ${tex.message}")
        }

        LogUtils.logErrorMessage(" exitProcess(0)")

        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // This flag is required when starting an activity from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getAppContext().startActivity(intent)
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
