/*
 * Handles the background recheck after a stored signature has already let the game start: a
 * compulsory agreement the server reports as unsigned clears the flag, so the dialog appears on
 * the next launch.
 */
package user.agreement

import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy

class UpdateCheckCallback(private val appId: String) : (Boolean, UserAgreementData?) -> Unit {
    override fun invoke(isSuccess: Boolean, data: UserAgreementData?) {
        if (data != null && isSuccess && !data.isSigned && data.isCompulsory) {
            val account = ProxyManager.get(MiniAppProxy::class.java).account
            UserAgreementManager.saveUserAgreementStatus(
                UserAgreementManager, appId, account, false)
        }
    }
}
