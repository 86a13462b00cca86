/*
 * Bottom sheet for requesting a missing game, prefilled with the search key. Submit checks that
 * the name is non-empty, then posts the game and platform names as encrypted JSON to
 * NetConfig.SUBMIT_GAME from the popup's lifecycle scope. Success dismisses with a confirmation
 * toast; failure shows the error and leaves the popup open.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.R
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogRequestGameBinding
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class RequestGameDialog(val searchKey:String,context: Context): BottomPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_request_game

    override fun onCreate() {
        super.onCreate()
        val contract = DialogRequestGameBinding.bind(popupImplView)
        contract.gameName.setText(searchKey)
        contract.submit
            .setOnClickListener {
                        // Only the game name is required; an empty platform field is still sent as
                        // an empty string.
                        if(TextUtils.isEmpty(contract.gameName.text)){

                            showToast("请输入游戏名称")
                        }else{

                            lifecycleScope.launch {
                                    submitRequest(contract.gameName.text.toString(),contract.platformName.text.toString())

                            }
                        }
            }
    }


    /**
     * The suspend call returns once the flow finishes. Errors are handled by catch, so collect
     * runs only on a successful response.
     */
    private suspend fun submitRequest(gameName: String, platform: String) = RxHttp.postEncryptJson(NetConfig.SUBMIT_GAME)
        .add("game_name",gameName)
        .add("platform_name",platform)
        .toFlowResponse<String>()
        .catch {

            showError(it)
        }
        .collect {


            dismiss()
            showToast("申请已提交")


        }
}
