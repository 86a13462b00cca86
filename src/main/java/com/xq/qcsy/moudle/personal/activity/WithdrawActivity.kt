/*
 * Shows the withdrawal screen. Each time the screen resumes it posts to the withdraw-config
 * endpoint with the stored token and user id headers. The result sets the settlement-account flag,
 * the description list, the balance text and total_money. Click handling reads that state: the
 * "all" label copies the balance into the amount field, and the withdraw button checks the flag
 * and balance before posting the trimmed amount to the apply endpoint. Errors from either request
 * appear as a toast with the exception message. A successful apply opens the withdrawal list and
 * closes this screen.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.R
import com.xq.qcsy.adapter.DescListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.WithDrawConfigData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityWithdrawBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * @ClassName:      WithdrawActivity
 * @Description:    提现页
 */
class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>(), View.OnClickListener {

    /**
     * Set only by a collected config response, so it stays false until one arrives and the
     * withdraw button refuses to go on.
     */
    private var hasSettleAccount = false

    private var configDescList = ArrayList<String>()

    private val descAdapter: DescListAdapter = DescListAdapter()

    /**
     * Holds the balance text exactly as the server sends it, so the "0.00" checks compare strings,
     * not numbers.
     */
    lateinit var total_money: String

    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.back -> {
                finish()
            }

            // Shown only while no settlement account is configured; it leads to the screen where
            // one is set up.
            binding.layoutSetAccount -> {
                ActivityCollector.startActivityWithExtras(
                    this@WithdrawActivity,
                    SettlementAccountNoActivity::class.java
                )
            }

            binding.tvAll -> {
                // With no balance loaded yet, or a zero balance, the amount field is left as it is.
                if (!::total_money.isInitialized || total_money == "0.00") {
                    return
                }
                binding.edMoney.text = Editable.Factory.getInstance().newEditable(total_money)
            }

            binding.btnWithdraw -> {
                if (!hasSettleAccount) {
                    showToast("请先配置结算账户")
                    return
                }
                // Compares the balance text only; the typed amount is sent as text after trimming
                // whitespace.
                if (total_money == "0.00") {
                    showToast("可提现金额为0")
                    return
                }
                lifecycleScope.launch {
                    requestWithdraw(binding.edMoney.text.trim().toString())
                }
            }

            binding.titleBar.secTitle -> {
                ActivityCollector.startActivityWithExtras(
                    this@WithdrawActivity,
                    WithdrewListActivity::class.java
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Fetching here rather than in onCreate refreshes the account flag and balance when the user
     * comes back from the settlement-account screen.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            fetchWithdrawConfig()
        }
    }

    private suspend fun fetchWithdrawConfig() {
        RxHttp.postJson(NetConfig.withdrawConfigUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .toFlowResponse<WithDrawConfigData>()
            .catch { e ->
                showToast(e.message ?: e.toString())
            }
            .collect {
                // The same flag switches the title bar's second title between the history label
                // and empty text, while its click listener stays attached.
                hasSettleAccount = it.is_set_settle_account

                if (it.is_set_settle_account) {
                    binding.layoutSetAccount.visibility = View.GONE
                    binding.titleBar.secTitle.text = "提现记录"
                } else {
                    binding.titleBar.secTitle.text = ""
                    binding.layoutSetAccount.visibility = View.VISIBLE
                }

                // The description list replaces the previous one and is handed to the adapter,
                // which is attached to the RecyclerView again on every response.
                configDescList = it.config_descr as ArrayList<String>
                descAdapter.submitList(configDescList)
                binding.rvDesc.adapter = descAdapter
                binding.tvBalance.text = "当前余额：${it.income}"
                total_money = it.income
            }
    }

    override fun getViewBinding(): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(layoutInflater)
    }

    private fun initViews() {
        statusBar()
        binding.titleBar.title.text = "提现"
        binding.titleBar.secTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_919AA5))
        binding.titleBar.back.setOnClickListener(this@WithdrawActivity)
        binding.titleBar.secTitle.setOnClickListener(this@WithdrawActivity)
        binding.layoutSetAccount.setOnClickListener(this@WithdrawActivity)
        binding.tvAll.setOnClickListener(this@WithdrawActivity)
        binding.rvDesc.layoutManager = LinearLayoutManager(this)
        binding.btnWithdraw.setOnClickListener(this@WithdrawActivity)
    }

    /**
     * The amount goes in as a JSON field and the response body is read as a plain String; only a
     * collected emission counts as success.
     */
    private suspend fun requestWithdraw(amount: String, ) {
        RxHttp.postJson(NetConfig.applyWithdrawUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("amount", amount)
            .toFlowResponse<String>()
            .catch { e ->
                showToast(e.message ?: e.toString())
            }
            .collect {
                showToast("发起提现成功，请等待审核")
                // Opens the withdrawal records and then finishes this screen, so pressing back
                // does not return to the filled-in form.
                ActivityCollector.startActivityWithExtras(
                    this@WithdrawActivity,
                    WithdrewListActivity::class.java
                )
                finish()
            }
    }

}
