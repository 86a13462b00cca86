/*
 * Shows a centred popup that fetches VIP contact data and renders it as a QR code plus an optional
 * WeChat account row with a copy button. onCreate() binds the views and wires the close and reminder
 * buttons before starting the fetch, because loadVipInfo writes into that binding. The reminder
 * flag lives only in this instance, while the timestamp it writes persists in shared preferences.
 */
package com.xq.qcsy.moudle.index.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.R
import com.xq.qcsy.bean.VipInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogVipCustomerBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.ClipDataUtils
import com.xq.qcsy.utils.QrCodeUtils
import com.xq.qcsy.utils.isAppInstalled
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class VipCustomerDialog(context: Context) : CenterPopupView(context) {
    /**
     * Starts false for every new dialog, so the first tap always takes the branch that saves a
     * timestamp.
     */
    private var reminderSaved = false
    /**
     * Assigned in onCreate(); anything touching it earlier throws because it is still uninitialised.
     */
    private lateinit var binding: DialogVipCustomerBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogVipCustomerBinding.bind(popupImplView)
        binding.close.setOnClickListener {
            smartDismiss()
        }
        // Toggles the reminder; switching it on stores the current time under "show_vip_customer"
        binding.again.setOnClickListener {
            if (reminderSaved) {
                binding.again.setImageResource(R.drawable.vipcustomer_again)
                context.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
                    .edit().remove("show_vip_customer").apply()
                reminderSaved = false
            } else {
                binding.again.setImageResource(R.drawable.vipcustomer_again_un)
                val sp = context.getSharedPreferences(
                    ConfigUtils.gameName,
                    Context.MODE_PRIVATE
                )
                val editor = sp.edit()
                editor.putString("show_vip_customer", System.currentTimeMillis().toString())
                editor.apply()
                reminderSaved = true
            }
        }
        // The fetch runs in the popup's own lifecycle scope, so it is tied to this view rather
        // than to the hosting activity.
        lifecycleScope.launch {
            loadVipInfo()
        }
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_vip_customer

    private suspend fun loadVipInfo() = RxHttp.postEncryptJson(NetConfig.VIP_INFO)
        .toFlowResponse<VipInfoData>()
        .catch {
            showError(it)
        }.collect {
            binding.apply {
                // Despite its name, this holds the generated bitmap, which Glide loads directly.
                val url =
                    QrCodeUtils.createQrBitmap(it.qr_link, 250, 250, "UTF-8", "H", "0", 0xFF000000.toInt(), -1)
                Glide.with(this@VipCustomerDialog)
                    .load(url)
                    .into(qrCode)
                if (it.wechat_account.isNotEmpty()) {
                    wechatId.text = it.wechat_account
                    wechat.visibility = View.VISIBLE
                } else {
                    wechat.visibility = View.GONE
                }
                // The lambda ignores the clicked view and uses the loaded data captured from
                // collect.
                copy.setOnClickListener { _ ->
                    ClipDataUtils.copyToClipboard(it.wechat_account, context)
                    "复制成功".showToast()
                    if (context.isAppInstalled("com.tencent.mm")) {
                        ActivityCollector.openWeChat(context)
                    } else {
                        "请先安装微信".showToast()
                    }
                }
            }
        }

}
