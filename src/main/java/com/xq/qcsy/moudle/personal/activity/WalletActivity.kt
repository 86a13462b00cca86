/*
 * Lets the user top up a wallet balance by showing the current balance, picking a preset amount or
 * typing one, choosing one of two payment types, creating an order on the server and opening a
 * payment app with the returned data. Four fields carry state between steps: amount and payType
 * are set by taps, while orderNo and needCheckPay are set when an order is created. Tapping the
 * recharge button runs createOrder in a coroutine. When the user comes back to the screen,
 * onResume reloads the balance and, only if an order was created since the last check, asks the
 * server for that order's status and shows a toast.
 */
package com.xq.qcsy.moudle.personal.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.CheckPayStauts
import com.xq.qcsy.bean.CreatOrderData
import com.xq.qcsy.bean.WalletInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityWalletBinding
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.errorCode
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * Acts as its own click listener: initView registers this activity on every tappable view, and
 * onClick picks a branch by comparing the tapped view with each binding reference.
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>(), View.OnClickListener {
    // Set once an order has been created; onResume then checks its payment status
    private var needCheckPay = false
    /**
     * Preset amount, used only when the custom amount field is blank. It starts at "50", each
     * preset branch in onClick overwrites it, and it is sent to the server as this string.
     */
    private var amount = "50"
    /**
     * Either "wx_app" or "ali_app", as set by the two payment rows in onClick. It is sent as
     * pay_type and compared again when the order response arrives.
     */
    private var payType = "wx_app"
    /**
     * Empty until a createOrder response stores the server's order number; checkPayStatus sends
     * whatever value is held here.
     */
    private var orderNo = ""
    /**
     * Context.getColor(int) needs API 23, hence the RequiresApi annotation; the lint suppression
     * covers the getDrawable(int) calls.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onClick(v: View?) {
        // The branches compare view references in order, so at most one runs, and a view matching
        // none of them does nothing.
        if (v == binding.titleBar.back) {
            finish()
        } else if (v == binding.titleBar.secTitle) {
            ActivityCollector.startActivityWithExtras(this, RevenueAndExpenditureRecordsActivity::class.java)
        } else if (v == binding.money50) {
            // Each preset branch sets amount, then paints the chosen button white on the selected
            // background and the other five in the unselected colour and background, so exactly
            // one preset looks selected.
            amount = "50"
            binding.money50.setTextColor(applicationContext.getColor(R.color.white))
            binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money50.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg))
            binding.money100.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money200.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money500.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money1000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money2000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
        } else if (v == binding.money100) {
            amount = "100"
            binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money100.setTextColor(applicationContext.getColor(R.color.white))
            binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money50.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money100.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg))
            binding.money200.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money500.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money1000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money2000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
        } else if (v == binding.money200) {
            amount = "200"
            binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money200.setTextColor(applicationContext.getColor(R.color.white))
            binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money50.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money100.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money200.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg))
            binding.money500.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money1000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money2000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
        } else if (v == binding.money500) {
            amount = "500"
            binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money500.setTextColor(applicationContext.getColor(R.color.white))
            binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money50.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money100.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money200.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money500.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg))
            binding.money1000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money2000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
        } else if (v == binding.money1000) {
            amount = "1000"
            binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money1000.setTextColor(applicationContext.getColor(R.color.white))
            binding.money2000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money50.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money100.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money200.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money500.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money1000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg))
            binding.money2000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
        } else if (v == binding.money2000) {
            amount = "2000"
            binding.money50.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money100.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money200.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money500.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money1000.setTextColor(applicationContext.getColor(R.color.color_FF7C55))
            binding.money2000.setTextColor(applicationContext.getColor(R.color.white))
            binding.money50.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money100.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money200.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money500.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money1000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg_un))
            binding.money2000.setBackground(applicationContext.getDrawable(R.drawable.shape_wallet_money_bg))
        } else if (v == binding.wxPay) {
            // Only the tick images change here; the payType string is what createOrder later sends
            // and checks.
            payType = "wx_app"
            binding.wxPaySelect.setImageResource(R.mipmap.wallet_paytype_select)
            binding.aliPaySelect.setImageResource(R.mipmap.wallet_paytype_select_un)
        } else if (v == binding.aliPay) {
            payType = "ali_app"
            binding.wxPaySelect.setImageResource(R.mipmap.wallet_paytype_select_un)
            binding.aliPaySelect.setImageResource(R.mipmap.wallet_paytype_select)
        } else if (v == binding.btnRecharge) {
            // This is cleared before the rapid-click check, so a tap that is dropped as rapid
            // still clears it.
            ConfigUtils.showGuide = false
            // Returns before any order request when isRapidClick reports true.
            if (TimeUtils.isRapidClick()) {
                return
            }
            // createOrder suspends while it waits for the network, so it runs in lifecycleScope,
            // which is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                // The custom field wins whenever it holds non-blank text; spaces are stripped from
                // the value that is sent. For example, "  " falls back to amount, and " 3 0 "
                // sends "30".
                if (binding.edMoney.text.trim().toString().isEmpty()) {
                    createOrder(amount)
                } else {
                    createOrder(binding.edMoney.text.toString().replace(" ", ""))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * This also runs when the user returns from the payment app. loadBalance finishes before the
     * status check starts, because both run one after the other in the same coroutine.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            loadBalance()
            if (needCheckPay) {
                // Clearing the flag before the suspend call means a later resume will not query
                // the same order again, even if this check fails.
                needCheckPay = false
                checkPayStatus()
            }
        }
    }

    /**
     * Posts the stored orderNo and maps the returned status to a toast: 2 shows the success text,
     * while 1 or any other value shows the failure text. Request errors go to showError instead,
     * and no toast appears.
     */
    private suspend fun checkPayStatus() {
        RxHttp.postEncryptJson(NetConfig.payStatusUrl).add("order_no", orderNo)
            .toFlowResponse<CheckPayStauts>().catch {
                showError(it)
            }.collect {
                showToast(
                    when (it.status) {
                        // For example, status 0 falls into else and shows the same "payment
                        // failed" text as 1.
                        1 -> "支付失败"
                        2 -> "支付成功"
                        else -> "支付失败"
                    }
                )
            }
    }

    /**
     * Fetches the balance with the token and user id read from preferences and type "balance". It
     * turns off RxHttp's assembly step for this request, so the token and user id are added here
     * by hand.
     */
    private suspend fun loadBalance() {
        RxHttp.postEncryptJson(NetConfig.walletInfoUrl).setAssemblyEnabled(false).add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid")).add("type", "balance")
            .toFlowResponse<WalletInfoData>().catch {
                // Error code 888 opens LoginActivity with the extra "data" set to "2", and this
                // activity is not finished. Every other error goes to showError, and the balance
                // text is left unchanged.
                if (errorCode(it) == 888) {
                    ActivityCollector.startActivityWithExtras(
                        this@WalletActivity,
                        LoginActivity::class.java, "data", "2"
                    )
                } else {
                    showError(it)
                }
            }.collect {
                // The balance is shown exactly as the server returns it, with no formatting.
                binding.tvBalance.text = it.balance
            }
    }

    /**
     * Sets the title bar texts and registers this activity as click listener. The amount field
     * gets no listener because it is only read when the recharge button is tapped.
     */
    private fun initView() {
        statusBar()
        // The titles read "My wallet" and "Income and expense records"; tapping the second one
        // opens RevenueAndExpenditureRecordsActivity.
        binding.titleBar.title.text = "我的钱包"
        binding.titleBar.secTitle.text = "收支记录"
        binding.titleBar.secTitle.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.wxPay.setOnClickListener(this)
        binding.aliPay.setOnClickListener(this)
        binding.money50.setOnClickListener(this)
        binding.money100.setOnClickListener(this)
        binding.money200.setOnClickListener(this)
        binding.money500.setOnClickListener(this)
        binding.money1000.setOnClickListener(this)
        binding.money2000.setOnClickListener(this)
        binding.btnRecharge.setOnClickListener(this)
    }

    /**
     * Sends money exactly as given, along with the current payType. On success it stores order_no
     * for the later status check and passes pay_extend to the payment app. On error it only calls
     * showError, leaving orderNo and needCheckPay as they were.
     */
    private suspend fun createOrder(money: String) {
        RxHttp.postEncryptJson(NetConfig.createOrderUrl).add("recharge_money", money)
            .add("pay_type", payType).toFlowResponse<CreatOrderData>().catch {
                showError(it)
            }.collect {
                orderNo = it.order_no
                // Both branches make the same call, and onClick only ever sets one of these two
                // values, so for any order created through this screen exactly one branch runs.
                if (payType == "wx_app") {
                    ActivityCollector.openPaymentApp(this, it.pay_extend)
                } else if (payType == "ali_app") {
                    ActivityCollector.openPaymentApp(this, it.pay_extend)
                }
                // Set even when neither branch matched, so any order that succeeds leads to a
                // status check on the next resume. onResume resets it to false before that check.
                needCheckPay = true
            }
    }

    /**
     * Returns a fresh binding inflated with this activity's layoutInflater; the binding property
     * used throughout is built from it.
     */
    override fun getViewBinding(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater)
    }
}
