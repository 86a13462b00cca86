/*
 * Shows a centred popup with the payment QR code for an existing order and lets the user pick a
 * WeChat or Alipay channel, cancel, or confirm. The flow starts in onCreate, which binds the
 * views, decides which channels are visible and draws the first QR code from payExtend. Each
 * channel tap stores the chosen channel and requests a new order, then replaces the QR code with
 * the returned pay_extend. Confirm dismisses the parent selection dialog, checks the payment
 * status of orderNo and tells the activity the user confirmed.
 */
package com.xq.qcsy.moudle.index.dialog

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.xq.qcsy.R
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogScaneQrBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.QrCodeUtils
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ScaneQrDialog(
    val activity: QuickRechargeActivity,
    val payType: Int,
    val extraType: Int,
    val payExtend: String,
    val orderNo: String,
    val selectPayTypeDialog: SelectPayTypeDialog
) : CenterPopupView(activity) {

    private lateinit var binding: DialogScaneQrBinding
    /**
     * Sent as pay_type by createOrder; it changes only when a channel is tapped, so it stays
     * "ali_qr" until the first tap.
     */
    private var selectedPayChannel = "ali_qr"

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_scane_qr
    }

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and is set here before any click listener is registered, so the
        // handlers always find it set.
        binding = DialogScaneQrBinding.bind(popupImplView)

        // 初始化支付方式显示
        when {
            // The branches are checked in order, so extraType matters only when payType is 1:
            // payType 2 shows WeChat only, payType 1 with extraType 1 shows both, and payType 1
            // with any other extraType hides WeChat.
            payType != 1 -> {
                // 只有微信支付
                binding.ali.visibility = View.GONE
                binding.wxText.setTextColor(ContextCompat.getColor(activity,R.color.color_1D2129))
                binding.wxImg.visibility = View.VISIBLE

            }
            extraType == 1 -> {
                // 支持微信和支付宝

            }
            else -> {

                binding.wx.visibility = View.GONE
            }
        }

        // 初始生成二维码
        val bitmap = QrCodeUtils.createQrBitmap(
            payExtend,
            250,
            250,
            "UTF-8",
            "H",
            "0",
            Color.BLACK,
            Color.WHITE
        )
        // This first code comes from the payExtend passed in; a channel tap replaces it with the
        // code from a new order.
        Glide.with(this).load(bitmap).into(binding.qrCode)

        // 设置点击监听器
        binding.wx.setOnClickListener { onWxPayClick(it) }
        binding.ali.setOnClickListener { onAliPayClick(it) }
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.confirm.setOnClickListener { onConfirmClick(it) }
    }

    // 微信支付点击
    private fun onWxPayClick(view: View) {
        selectedPayChannel = "wx_qr"

        // 更新UI显示
        binding.aliImg.visibility = GONE
        binding.aliText.setTextColor(ContextCompat.getColor(activity,R.color.color_A5ADB5))
        binding.wxImg.visibility = VISIBLE
        binding.wxText.setTextColor(ContextCompat.getColor(activity,R.color.color_1D2129))

        // 创建订单
        lifecycleScope.launch {
            // Each tap launches its own request in the dialog's lifecycleScope, so repeated taps
            // send repeated orders.
            createOrder()
        }
    }

    // 支付宝点击
    private fun onAliPayClick(view: View) {
        selectedPayChannel = "ali_qr"

        // 更新UI显示
        binding.wxImg.visibility = GONE
        binding.wxText.setTextColor(ContextCompat.getColor(activity,R.color.color_A5ADB5))
        binding.aliImg.visibility = VISIBLE
        binding.aliText.setTextColor(ContextCompat.getColor(activity,R.color.color_1D2129))

        // 创建订单
        lifecycleScope.launch {
            createOrder()
        }
    }

    // 取消按钮点击
    private fun onCancelClick(view: View) {
        // The activity is told the payment was not confirmed before the dialog closes.
        activity.needCheckPayStatus = false
        showToast("支付取消")
        dismiss()
    }

    // 确认按钮点击
    private fun onConfirmClick(view: View) {
        selectPayTypeDialog.dismiss()
        activity.lifecycleScope.launch {
            checkPayStatus()
        }
        // This runs right after the status request starts, so the activity is marked confirmed
        // whatever status comes back.
        activity.needCheckPayStatus = true
        dismiss()
    }

    private suspend fun checkPayStatus() {
        RxHttp
            .postEncryptJson(NetConfig.payStatusUrl)
            .add("order_no", orderNo)
            .toFlowResponse<CheckPayStauts>()
            .catch {
                showError(it)
            }
            .collect {
                // Only status 2 opens the result screen, passing "2" as "type"; every other
                // status, including unknown ones, shows the cancel toast.
                if (it.status == 2) {
                    ActivityCollector.startActivity(
                        activity,
                        QuickRechargeResultActivity::class.java,
                        "type",
                        it.status.toString()
                    )

                } else {
                    showToast("支付取消")

                }
            }
    }

    // 创建订单方法
    private suspend fun createOrder() {
        RxHttp
            .postEncryptJson(NetConfig.createOrderUrl)
            .add("order_no", orderNo)
            .add("coupon_id", if (ConfigUtils.retryCount > 0) "${ConfigUtils.retryCount}" else "")
            .add("pay_type", selectedPayChannel)
            .toFlowResponse<CreatOrderData>()
            .catch {
                // On a failed request the error is shown and collect does not run, so the current
                // QR code stays on screen.
                showError(it)
            }
            .collect { data ->
                val bitmap = QrCodeUtils.createQrBitmap(
                    data.pay_extend,
                    250,
                    250,
                    "UTF-8",
                    "H",
                    "0",
                    Color.BLACK,
                    Color.WHITE
                )
                // Uses the same size and colours as the first code, so only the encoded content
                // changes.
                Glide.with(this).load(bitmap).into(binding.qrCode)
            }
    }
}
