/*
 * Rotates the log files under logDir for the current mini app account when run. It does nothing if
 * the context has been collected or the account is empty.
 */
package app.task

import android.content.Context
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import java.lang.ref.WeakReference
import mini.app.game.common.log.LogFileUtil

/**
 * 日志轮转任务，用于异步处理日志文件轮转
 */
internal class LogRotateTask(
    @JvmField val contextRef: WeakReference<Context>,
    @JvmField val logDir: String
) : Runnable {
    override fun run() {
        val context = contextRef.get() ?: return
        // A null account from the proxy becomes "", which skips rotation.
        val account = if (ProxyManager.get(MiniAppProxy::class.java).account != null)
            ProxyManager.get(MiniAppProxy::class.java).account else ""
        if (account.isNotEmpty()) {
            // The size argument is 10 * 1024 * 1024 = 10485760 bytes.
            LogFileUtil.rotate(context, account, logDir, 10 * 1024 * 1024)
        }
    }
}
