/*
 * Retry-game callback that only logs the success flag and ignores the message.
 */
package torlaza.page

import com.tencent.qqmini.sdk.launcher.log.QMLog

val RetryGameCallback: (Boolean, String) -> Unit = { isSuccess: Boolean, _: String ->
    QMLog.d("TorlaZaPage", "onRetryGame isSuccess:$isSuccess")
}
