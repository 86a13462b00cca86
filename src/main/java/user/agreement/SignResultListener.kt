/*
 * Handles the result of the sign request sent from the dialog's agree button, posting both
 * outcomes to the UI handler because each one touches views. On success it dismisses the dialog,
 * stores the agreement as accepted for the current account and app, and resumes the game through
 * the callback. On failure the dialog stays open and a short toast appears, so the user can press
 * agree again.
 */
package user.agreement

import android.app.Activity
import android.content.DialogInterface
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.widget.MiniToast
import user.agreement.UserAgreementManager.TAG
import org.json.JSONObject

class SignResultListener(
    val dialog: DialogInterface,
    val appId: String,
    val callback: () -> Unit,
    val activity: Activity
) : AsyncResult {
    override fun onReceiveResult(isSuccess: Boolean, result: JSONObject?) {
        ThreadManager.getUIHandler().post {
            if (isSuccess) {
                dialog.dismiss()
                val account = ProxyManager.get(MiniAppProxy::class.java).account
                UserAgreementManager.saveUserAgreementStatus(
                    UserAgreementManager,
                    appId,
                    account,
                    true
                )
                callback()
            } else {
                QMLog.d(TAG, "signMiniGameUserAgreement fail")
                MiniToast.makeText(activity, "请求失败，请稍候再试", 0).show()
            }
        }
    }
}
