/*
 * Gates game start on the user agreement, keyed per account and app in the minigame_user_agreement
 * preferences. checkUserAgreement first reads a remote toggle, and when the toggle is off or the
 * stored flag is true, the callback runs at once. An unsigned flag sends a query whose result
 * reaches AgreementDialogTask through UserAgreementResultParser and UserAgreementResultHandler. A
 * signed flag still queries in the background, so UpdateCheckCallback can reset the flag when the
 * agreement becomes unsigned again.
 */
package user.agreement

import android.app.Activity
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.WnsConfigProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog

object UserAgreementManager {
    const val TAG = "UserAgreementManager"

    /**
     * Sign success writes true and the update check writes false. apply writes to disk
     * asynchronously, but a read made right after it already sees the new in-memory value.
     */
    fun saveUserAgreementStatus(instance: UserAgreementManager, appId: String, account: String, agreed: Boolean) {
        val factory = AppLoaderFactory.g()
        val sharedPreferences = factory.context.getSharedPreferences("minigame_user_agreement", 0)
        sharedPreferences.edit()
            .putBoolean("ua_" + account + "_" + appId, agreed)
            .apply()
    }

    fun checkUserAgreement(activity: Activity, appId: String, callback: () -> Unit) {
        var isUserAgreementEnable: Boolean
        val proxy = ProxyManager.get(WnsConfigProxy::class.java)
        isUserAgreementEnable = false
        // A missing config proxy leaves the toggle off, so every game starts without an agreement.
        if (proxy != null) {
            isUserAgreementEnable = proxy.getToggleEnableStatus("minigame_user_agreement", false)
        }
        QMLog.i(TAG, "UserAgreementSwitch val = $isUserAgreementEnable")
        if (!isUserAgreementEnable) {
            callback()
        } else {
            val miniAppProxy = ProxyManager.get(MiniAppProxy::class.java)
            val account = miniAppProxy.account
            val factory = AppLoaderFactory.g()
            val sharedPreferences = factory.context.getSharedPreferences("minigame_user_agreement", 0)
            val signed = sharedPreferences.getBoolean("ua_" + account + "_" + appId, false)
            if (!signed) {
                val resultHandler = UserAgreementResultHandler(activity, appId, callback, miniAppProxy)
                ProxyManager.get(ChannelProxy::class.java).queryMiniGameUserAgreement(
                    appId,
                    UserAgreementResultParser(resultHandler)
                )
            } else {
                // The game starts before the recheck, so a changed agreement only takes effect on
                // a later launch.
                callback()
                QMLog.d(TAG, "checkUserAgreementUpdate,appid:$appId")
                val updateCheckCallback = UpdateCheckCallback(appId)
                ProxyManager.get(ChannelProxy::class.java).queryMiniGameUserAgreement(
                    appId,
                    UserAgreementResultParser(updateCheckCallback)
                )
            }
        }
    }
}
