/*
 * Shows a bottom popup where the user picks a pay method and then places an order. Each pay row is
 * shown only when its flag is 1. onCreate puts shared values into ConfigUtils and into couponId,
 * then wires the row taps, which set payType. It also wires confirm, which runs createOrder in the
 * popup's lifecycleScope. createOrder posts an encrypted request built from the constructor fields
 * and ConfigUtils.shareUrl. If it fails, the dialog either opens WalletDialog or shows the error.
 * If it succeeds, it opens the result page or a payment app.
 */
package com.xq.qcsy.moudle.index.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogSelectPayTypeBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.errorCode
import com.xq.qcsy.utils.showError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class SelectPayTypeDialog(private val id: String,private var aliVisible: Int,private var wechatVisible: Int,
                          private var balanceVisible: Int,private var username: String,private var money: String,
                          private var desc: String,private var password: String,private var qufu: String,
                          private var juese: String,private var context: QuickRechargeActivity) : BottomPopupView(context) {
    /**
     * Confirm sends this value unchanged if no row is tapped; it is empty while the wechat row is
     * hidden, so a pay type that isn't offered is never sent.
     */
    var payType = "wx_app"
    var couponId = ""
    override fun getImplLayoutId(): Int = R.layout.dialog_select_pay_type
    override fun onCreate() {
        super.onCreate()
        // This writes the game id into shared ConfigUtils.payUrl each time the popup is created;
        // createOrder itself sends id directly as platform_game_id.
        ConfigUtils.payUrl = id
        // couponId stays empty unless retryCount is positive, and then it holds that count as
        // text; for example, a retryCount of 3 sends coupon_id "3".
        if(ConfigUtils.retryCount>0){
            couponId = ConfigUtils.retryCount.toString()
        }
        val viewBinding = DialogSelectPayTypeBinding.bind(popupImplView)
        if(aliVisible==1){
            viewBinding.aliLayout.visibility = View.VISIBLE
        }else{
            viewBinding.aliLayout.visibility = View.GONE
        }
        if(wechatVisible==1){
            viewBinding.wechatLayout.visibility = View.VISIBLE
        }else{
            viewBinding.wechatLayout.visibility = View.GONE
            payType = ""
        }
        if(balanceVisible==1){
            viewBinding.balanceLayout.visibility = View.VISIBLE
        }else{
            viewBinding.balanceLayout.visibility = View.GONE
        }
        // Each row tap sets payType and marks only its own icon as selected, so the last row
        // tapped decides what confirm sends.
        viewBinding.wechatLayout.onClick{
            payType = "wx_app"
            viewBinding.aliImage.setImageResource(R.mipmap.wallet_paytype_select_un)
            viewBinding.wechatImage.setImageResource(R.mipmap.wallet_paytype_select)
            viewBinding.balanceImage.setImageResource(R.mipmap.wallet_paytype_select_un)
        }
        viewBinding.aliLayout.onClick{
            payType = "ali_app"
            viewBinding.aliImage.setImageResource(R.mipmap.wallet_paytype_select)
            viewBinding.wechatImage.setImageResource(R.mipmap.wallet_paytype_select_un)
            viewBinding.balanceImage.setImageResource(R.mipmap.wallet_paytype_select_un)
        }
        viewBinding.balanceLayout.onClick {
            payType = "balance"
            viewBinding.aliImage.setImageResource(R.mipmap.wallet_paytype_select_un)
            viewBinding.wechatImage.setImageResource(R.mipmap.wallet_paytype_select_un)
            viewBinding.balanceImage.setImageResource(R.mipmap.wallet_paytype_select)
        }
        viewBinding.closeButton.onClick {
            smartDismiss()
        }
        viewBinding.confirmButton.onClick {
            // A tap that TimeUtils.isRapidClick reports as rapid sends no order.
            if(!TimeUtils.isRapidClick()){
                // createOrder suspends while the request flow is collected, so it must run inside
                // a coroutine; here that coroutine is the popup's lifecycleScope.
                lifecycleScope.launch {
                    createOrder(payType)
                }
            }
        }
    }

    //创建订单
    private suspend fun createOrder(payType :String) {
        // The request carries the account password, server and role fields as given to the
        // constructor, with no checks on them here.
        RxHttp.postEncryptJson(NetConfig.createOrderUrl)
            .add("game_account", username)
            .add("platform_game_id", id)
            .add("recharge_money", money)
            .add("pay_type", payType)
            .add("coupon_id", couponId)
            .add("remark", desc)
            .add("account_info_password", password)
            .add("account_info_service", qufu)
            .add("account_info_role", juese)
            .add("account_info_images", ConfigUtils.shareUrl)
            .toFlowResponse<CreatOrderData>()
            .catch { e->
                if(errorCode(e)==10005){
                    //弹出钱包充值框
                    XPopup.Builder(context).asCustom(WalletDialog(context)).show()
                    dismiss()
                }else{
                    showError(e)
                }
            }
            .collect {
                // The order number is stored on the activity before the status check, so it is set
                // on every successful response.
                context.setOrderNo(it.order_no)
                // Status 2 skips the payment app: the result page opens with type "2", the
                // activity is registered with ActivityCollector, and the dialog closes.
                if(it.status==2){
                    //跳转充值结果页
                    ActivityCollector.startActivityWithExtras(context, QuickRechargeResultActivity::class.java,"type","2")
                    ActivityCollector.addActivity(context)
                    dismiss()
                }else{
                    // Only ali_app and wx_app open a payment app and set needCheckPayStatus;
                    // balance only reaches dismiss().
                    if(payType == "ali_app"){
                        // pay_extend from the response is passed to openPaymentApp, and the
                        // activity is flagged through needCheckPayStatus.
                        ActivityCollector.openPaymentApp(context, it.pay_extend)
                        context.needCheckPayStatus = true
                    }else if(payType == "wx_app"){
                        ActivityCollector.openPaymentApp(context, it.pay_extend)
                        context.needCheckPayStatus = true
                    }
                    dismiss()
                }
            }
    }
}
