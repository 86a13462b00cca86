/*
 * Drives a quick-recharge checkout screen for one order number, read from the "parm" query
 * parameter of the launching intent's data URI. On creation it loads the order details and the
 * number of usable coupons. Taps on three rows pick a pay type, and the recharge button posts an
 * order with that type. A positive ConfigUtils.retryCount is sent as the coupon id and also makes
 * every resume fetch and show that coupon's deduction. The payLaunched flag links the external
 * payment app to the return path: it is set after the app is opened, then cleared on the next
 * resume, which also starts a payment status check.
 */
package com.xq.qcsy.moudle.public_.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CouponData
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.bean.CustomerCouponListData
import com.xq.qcsy.bean.CustomerOrderInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityCustomerRechargeBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.qcsy.moudle.index.dialog.WalletDialog
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.MathUtils
import com.xq.qcsy.utils.errorCode
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class CustomerRechargeActivity : BaseActivity<ActivityCustomerRechargeBinding>() {
    /**
     * Stays empty if the intent has no data URI, in which case every request posts that empty
     * order_no.
     */
    private var orderNo: String = ""
    /**
     * Filled only by loadOrderInfo and read by loadCouponDeduction's price math; a deduction
     * response that arrives before the order info sees this and discount still empty.
     */
    private var rechargeMoney: String = ""
    private var discount: String = ""
    /**
     * The default matches the wechat row, so pressing recharge without tapping any row pays with
     * "wx_app".
     */
    private var payType: String = "wx_app"
    /**
     * True only between opening the external payment app and the next onResume.
     */
    private var payLaunched = false

    override fun getViewBinding(): ActivityCustomerRechargeBinding {
        return ActivityCustomerRechargeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, so a positive retryCount fetches the deduction
        // right away, not only after returning from the coupon list.
        if (ConfigUtils.retryCount > 0) {
            lifecycleScope.launch {
                loadCouponDeduction()
            }
        }
        if (payLaunched) {
            // Clearing the flag before the check means each payment launch triggers at most one
            // status check.
            payLaunched = false
            lifecycleScope.launch {
                checkPayStatus()
            }
        }
    }

    private fun initViews() {
        val orderNoData = intent.data
        if (orderNoData != null) {
            // getQueryParameter gives null when "parm" is absent, and toString turns that into the
            // text "null".
            orderNo = orderNoData.getQueryParameter("parm").toString()
        }
        binding.title.title.text = "快速充值"
        // Both loads run one after the other in a single coroutine, so the coupon request starts
        // only after the order info flow completes.
        lifecycleScope.launch {
            loadOrderInfo()
            loadCouponBadge()
        }
        binding.title.back.setOnClickListener {
            finish()
        }
        // Each row sets payType and swaps the three indicator images so that only the tapped row
        // shows as selected.
        binding.wechat.onClick {
            payType = "wx_app"
            binding.aliImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.wechatImg.setImageResource(R.mipmap.wallet_paytype_select)
            binding.blanceImg.setImageResource(R.mipmap.wallet_paytype_select_un)
        }
        binding.ali.onClick {
            payType = "ali_app"
            binding.aliImg.setImageResource(R.mipmap.wallet_paytype_select)
            binding.wechatImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.blanceImg.setImageResource(R.mipmap.wallet_paytype_select_un)
        }
        binding.blance.onClick {
            payType = "balance"
            binding.aliImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.wechatImg.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.blanceImg.setImageResource(R.mipmap.wallet_paytype_select)
        }
        binding.recharge.setOnClickListener {
            lifecycleScope.launch {
                createOrder()
            }
        }

    }

    private suspend fun createOrder() {
        // The coupon id is retryCount as decimal text, for example 37 becomes "37"; zero or a
        // negative value sends an empty coupon_id.
        val couponId = if (ConfigUtils.retryCount > 0) {
            ConfigUtils.retryCount.toString()
        } else {
            ""
        }
        RxHttp
            .postEncryptJson(NetConfig.createOrderUrl)
            .add("order_no", orderNo)
            .add("coupon_id", couponId)
            .add("pay_type", payType)
            .toFlowResponse<CreatOrderData>()
            .catch {
                // Error code 10005 opens the WalletDialog popup in place of the generic error
                // display.
                if (errorCode(it) == 10005) {
                    val dialog = WalletDialog(this@CustomerRechargeActivity)
                    XPopup.Builder(this@CustomerRechargeActivity)
                        .asCustom(dialog)
                        .show()
                } else {
                    it.showError()
                }
            }
            .collect {
                // Balance payment stays in the app: the result screen opens with type "2", and
                // this activity is registered with ActivityCollector.
                if (payType == "balance") {
                    ActivityCollector.startActivityWithExtras(this@CustomerRechargeActivity, QuickRechargeResultActivity::class.java, "type", "2")
                    ActivityCollector.addActivity(this@CustomerRechargeActivity)
                } else if (payType == "ali_app") {
                    // The ali_app and wx_app branches are identical: pay_extend goes to
                    // openPaymentApp, and payLaunched makes the next resume call checkPayStatus.
                    val extend = it.pay_extend
                    ActivityCollector.openPaymentApp(this@CustomerRechargeActivity, extend)
                    payLaunched = true
                } else if (payType == "wx_app") {
                    val extend = it.pay_extend
                    ActivityCollector.openPaymentApp(this@CustomerRechargeActivity, extend)
                    payLaunched = true
                }
            }
    }

    private suspend fun checkPayStatus() {
        RxHttp
            .postEncryptJson(NetConfig.payStatusUrl)
            .add("order_no", orderNo)
            .toFlowResponse<CheckPayStauts>()
            .catch {
                it.showError()
            }
            .collect {
                // Only status 2 opens the result screen (passing "2") and finishes this activity;
                // any other status shows a toast and leaves the screen open.
                if (it.status == 2) {
                    ActivityCollector.startActivityWithExtras(this@CustomerRechargeActivity, QuickRechargeResultActivity::class.java, "type", it.status.toString())
                    finish()
                } else {
                    "支付取消".showToast()
                }
            }
    }

    private suspend fun loadOrderInfo() {
        RxHttp
            .postEncryptJson(NetConfig.orderInfoUrl)
            .add("order_no", orderNo)
            .toFlowResponse<CustomerOrderInfoData>()
            .catch {
                it.showError()
            }
            .collect {
                // The 8 dp corner radius is converted to pixels using the application context.
                val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 8f)))
                Glide.with(QinCaiGameApplication.appContext)
                    .load(it.icon)
                    .apply(requestOptions)
                    .into(binding.titleImg)
                binding.gameName.setText(it.game_name)
                discount = it.discount
                // The discount text is also written into the shared ConfigUtils.mainUrl field.
                ConfigUtils.mainUrl = "首充：$discount 折 "
                binding.gameDiscount.setText(discount + "折")
                rechargeMoney = it.recharge_money
                binding.money.setText(rechargeMoney + "元")
                // This is the server's pay_money; loadCouponDeduction later replaces it with a
                // locally computed amount.
                binding.moneyReal.setText("￥" + it.pay_money)
            }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun loadCouponBadge() {
        RxHttp
            .postEncryptJson(NetConfig.customerCouponListUrl)
            .add("order_no", orderNo)
            .toFlowResponse<CustomerCouponListData>()
            .catch {
                it.showError()
            }
            .collect {
                // With an empty list, no click listener is attached, so the coupon row only opens
                // CouponListActivity, passing orderNo as "customer", when coupons exist.
                if (it.coupon_list.isEmpty()) {
                    binding.couponMoneyText.text = "暂无可用优惠券"
                } else {
                    binding.couponSize.text = it.coupon_list.size.toString() + "张可用"
                    binding.coupon.setOnClickListener {
                        ActivityCollector.startActivityWithExtras(this@CustomerRechargeActivity, CouponListActivity::class.java, "customer", orderNo)
                    }
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun loadCouponDeduction() {
        // Assembly is disabled here and the token and userid headers are added by hand; failures
        // show the exception message as a toast instead of going through showError.
        RxHttp
            .postEncryptJson(NetConfig.getCoupon)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("id", ConfigUtils.retryCount)
            .toFlowResponse<CouponData>()
            .catch {
                (it.message ?: it.toString()).showToast()
            }
            .collect {
                binding.couponMoneyText.text = "-" + it.deduction_amount + "元"
                binding.couponMoneyText.setTextColor(ContextCompat.getColor(this@CustomerRechargeActivity, R.color.color_FF0F1D))
                // The payable amount comes from rechargeMoney, discount and deduction_amount; the
                // discount line then shows what subtractDeduction returns for rechargeMoney and
                // that same payable amount.
                binding.moneyReal.text = "￥" + MathUtils.calculateDiscountedPriceWithDeduction(rechargeMoney, discount, it.deduction_amount)
                binding.discountMoney.text = "折扣：" + "-" + MathUtils.subtractDeduction(
                    rechargeMoney,
                    MathUtils.calculateDiscountedPriceWithDeduction(rechargeMoney, discount, it.deduction_amount),
                )
            }
    }

}
