/*
 * Bridges a query result to AgreementDialogTask, posting it to the UI handler because the task
 * builds and shows a dialog.
 */
package user.agreement

import android.app.Activity
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy

class UserAgreementResultHandler(
    val activity: Activity,
    val appId: String,
    val callback: () -> Unit,
    val proxy: MiniAppProxy
) : (Boolean, UserAgreementData?) -> Unit {
    override fun invoke(isSuccess: Boolean, data: UserAgreementData?) {
        ThreadManager.getUIHandler().post(AgreementDialogTask(this, isSuccess, data))
    }
}
