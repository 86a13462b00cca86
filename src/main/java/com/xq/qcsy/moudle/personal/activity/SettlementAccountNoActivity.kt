/*
 * Lets the user view or set an Alipay settlement account and opens the withdrawal record list.
 * initView picks one of two modes from ConfigUtils.phoneNumber. With a number, the stored account
 * is shown and modifyButton switches to editing; without one, the input fields show and
 * modifyButton acts as the submit control. Both submit paths check the two trimmed fields and
 * build the same nested map. They serialize it with Gson and launch submitAccount in
 * lifecycleScope, which posts it with the stored token and user id headers and closes the screen
 * on success.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivitySettlementAccountNoBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class SettlementAccountNoActivity :
    BaseActivity<ActivitySettlementAccountNoBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivitySettlementAccountNoBinding {
        return ActivitySettlementAccountNoBinding.inflate(layoutInflater)
    }

    /**
     * Expects JSON text whose top-level keys are added to the request body. Any successful
     * response, whatever its string content, counts as saved. A failure only shows a toast, so the
     * screen stays open with the input intact for another try.
     */
    private suspend fun submitAccount(string: String) {
        RxHttp.postEncryptJson(NetConfig.settleAccountUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken",getPrefString("token"))
            .addHeader("userid",getPrefString("userid"))
            .addAll(string)
            .toFlowResponse<String>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect {
                showToast("设置成功")
                // The screen closes only after the server accepts the account.
                finish()

            }
        }


    private fun initView() {
        statusBar()
        // An existing account is shown read-only until the user chooses to modify it
        if (ConfigUtils.phoneNumber.isNotEmpty()) {
            binding.accountLayout.visibility = View.VISIBLE
            binding.accountText.text = ConfigUtils.realName
            binding.nameText.text = ConfigUtils.phoneNumber
            binding.modifyButton.text = "修改"
        } else {
            // In this mode submitButton stays hidden, so modifyButton is the only control that
            // submits.
            binding.inputLayout.visibility = View.VISIBLE
            binding.submitButton.visibility = View.GONE
            binding.modifyButton.visibility = View.VISIBLE
        }
        binding.titleBar.title.text = "设置结算账号"
        binding.titleBar.secTitle.text = "提现记录"
        binding.modifyButton.setOnClickListener(this)
        binding.titleBar.secTitle.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.back -> {
                finish()
            }
            binding.modifyButton -> {
                // The first tap in account mode swaps to input mode and hides modifyButton,
                // leaving submitButton as the way to send. ConfigUtils.phoneNumber is not changed
                // here, so this branch decides the mode only on that first tap.
                if (ConfigUtils.phoneNumber.isNotEmpty()) {
                    binding.submitButton.visibility = View.VISIBLE
                    binding.modifyButton.visibility = View.GONE
                    binding.accountLayout.visibility = View.GONE
                    binding.inputLayout.visibility = View.VISIBLE
                } else {
                    // The name is checked before the account, so only the first empty field is
                    // reported. Whitespace-only input counts as empty.
                    if (binding.aliName.text.trim().toString().isEmpty()) {
                        showToast("请输入支付宝姓名")
                    } else if (binding.aliNum.text.trim().toString().isEmpty()) {
                        showToast("请输入支付宝账号")
                    } else {
                        // With name "A" and number "123", the body becomes
                        // {"settle_account":{"ali":{"name":"A","account":"123","phone":"123"}}}.
                        var map = mapOf("ali" to mapOf(
                            "name" to binding.aliName.text.trim().toString(),
                            "account" to binding.aliNum.text.trim().toString(),
                            "phone" to binding.aliNum.text.trim().toString()
                        ))
                        val t = mapOf("settle_account" to map)
                        val jsonObject = Gson().toJson(t)
                        LogUtils.logError(ConfigUtils.channelName, jsonObject)
                        lifecycleScope.launch {
                            submitAccount(jsonObject)
                        }
                    }
                }
            }
            binding.titleBar.secTitle -> {
                // Opens the withdrawal list through ActivityCollector without passing any extras.
                ActivityCollector.instance.startActivityWithExtras(
                    this,
                    WithdrewListActivity::class.java
                )
            }
            binding.submitButton -> {
                // Uses the same validation order and body shape as the modifyButton input path.
                if (binding.aliName.text.trim().toString().isEmpty()) {
                    showToast("请输入支付宝姓名")
                } else if (binding.aliNum.text.trim().toString().isEmpty()) {
                    showToast("请输入支付宝账号")
                } else {
                    var map = mapOf("ali" to mapOf(
                        "name" to binding.aliName.text.trim().toString(),
                        "account" to binding.aliNum.text.trim().toString(),
                        "phone" to binding.aliNum.text.trim().toString()
                    ))
                    val t = mapOf("settle_account" to map)
                    val jsonObject = Gson().toJson(t)
                    LogUtils.logError(ConfigUtils.channelName, jsonObject)
                    lifecycleScope.launch {
                        submitAccount(jsonObject)
                    }
                }

            }
        }
    }
}
