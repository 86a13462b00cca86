/*
 * A centered popup lets the user ask for a price-drop notice for the game app id it was built
 * with. The close icon dismisses it. Submit checks that a mobile number was typed, then posts it
 * with the id in the popup's lifecycleScope. The popup dismisses only after a response arrives,
 * and on an error it shows a toast and stays open. The link opens ReportDiscountActivity for the
 * same id.
 */
package com.xq.qcsy.moudle.index.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.R
import com.xq.qcsy.bean.CutpriceData
import com.xq.qcsy.databinding.DialogCutPriceNoticeBinding
import com.xq.qcsy.moudle.index.activity.ReportDiscountActivity
import com.xq.qcsy.config.NetConfig
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * 降价提醒
 */
@SuppressLint("ViewConstructor")
class CutPriceNoticeDialog(private val gameAppId: Int, context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_cut_price_notice


    override fun onCreate() {
        super.onCreate()

        // popupImplView is inflated from getImplLayoutId, so binding must happen after
        // super.onCreate().
        val binding: DialogCutPriceNoticeBinding = DialogCutPriceNoticeBinding.bind(popupImplView)

        // 关闭
        binding.imageView.onClick {
            dismiss()
        }

        // 提交
        binding.textView.onClick {
            // Only an empty field is rejected. Whitespace or a malformed number is sent as is.
            if (binding.editText.text.toString().isEmpty()) {
                showToast("请输入手机号码")
                return@onClick
            }
            lifecycleScope.launch {
                val mobile = binding.editText.text.toString()
                requestNotice(mobile, gameAppId)
            }
        }

        // 跳转切出申请
        binding.relativeLayout.onClick {
            // The id is passed as a String extra, so the receiving screen must read it as a
            // string.
            ActivityCollector.startActivityWithExtras(context, ReportDiscountActivity::class.java, "id", gameAppId.toString())
        }

    }

    /**
     * 请求提交降价预约
     */
    private suspend fun requestNotice(mobile: String, gameAppId: Int) {
        RxHttp.postJson(NetConfig.cutPriceNoticeUrl).setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("game_app_id", gameAppId)
            .add("mobile", mobile)
            .toFlowResponse<CutpriceData>()
        .catch {
            // The error message is shown while the dialog stays open, so the user can edit the
            // number and submit again.
            showToast(it.message ?: it.toString())
        }.collect {
            showToast("")
            dismiss()
        }
    }

}
