/*
 * Asks the user to confirm logout in a centred popup: cancel just closes it, and confirm posts the
 * stored token and user id to the logout endpoint. Only a successful response clears the saved
 * login preferences and dismisses the dialog. A failure shows a network error toast and leaves the
 * dialog open, so the user can retry or cancel.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogExitBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.clearLoginPrefs
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showResToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ExitDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogExitBinding.bind(popupImplView)

        binding.concel.onClick {
            dismiss()
        }

        binding.confirm.onClick {
            lifecycleScope.launch { logout() }
        }
    }

    private suspend fun logout() {
        RxHttp.postJson(NetConfig.logoutUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .toFlowResponse<String>()
            .catch {
                showResToast(R.string.NETWORK_FAIL)
            }
            .collect {
                // The raw response string is logged under the channel name before the local login
                // data is cleared.
                LogUtils.logError(ConfigUtils.channelName, it)

                clearLoginPrefs()
                dismiss()
            }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit
    }
}
