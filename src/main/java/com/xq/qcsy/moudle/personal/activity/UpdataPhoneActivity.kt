/*
 * Runs a three-panel phone-number change flow: the first panel shows the masked current number,
 * the second verifies a code sent to that number, and the third sends a code to a new number and
 * binds it. Clicks in onClick switch panels or launch suspend request methods on lifecycleScope.
 * Each request posts the stored token and user id, shows a toast on failure and updates the views
 * on success. Step 1 of confirmation stores a server `_token` in ConfigUtils.sessionKey, which
 * step 2 must send back. After binding, ConfigUtils.openId holds the new number and the flow
 * returns to the first panel.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UpdatePhoneConfirmData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityUpdataPhoneBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class UpdataPhoneActivity : BaseActivity<ActivityUpdataPhoneBinding>(), View.OnClickListener {

    override fun getViewBinding(): ActivityUpdataPhoneBinding {
        return ActivityUpdataPhoneBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        statusBar()
        binding.title.title.text = "换绑手机"

        // Masks characters 3 to 6: "13812345678" becomes "138****5678". replaceRange throws if
        // openId has fewer than 7 characters.
        if (ConfigUtils.openId.isNotEmpty()) {
            binding.tvOldPhone.text =
                ConfigUtils.openId.replaceRange(3, 7, "****").toString()

            binding.tvPhone.text =
                ConfigUtils.openId.replaceRange(3, 7, "****").toString()
        }
        // Every listener is this activity, so onClick tells the views apart by reference.
        binding.title.back.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.btnNext2.setOnClickListener(this)
        binding.btnSend2.setOnClickListener(this)
        binding.btnNext3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.title.back) {            //返回
            finish()
        } else if (v == binding.btnNext) {          //下一步 -- 手机号验证
            // Only swaps panels; no request is made until a send button is pressed.
            binding.llFirst.visibility = View.GONE
            binding.llSecond.visibility = View.VISIBLE
        } else if (v == binding.btnSend) {          //发送原手机号验证码
            // The request runs on lifecycleScope, so it is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                sendOldPhoneCode()
            }
        } else if (v == binding.btnNext2) {         //验证原手机接受的验证码

            lifecycleScope.launch {
                val captcha = binding.secEdSms.text.trim().toString()
                confirmOldPhone(captcha)
            }
        } else if (v == binding.btnSend2) {         //向新手机发送验证码

            // The check runs before launching, so `return` leaves onClick without starting a
            // request.
            if (binding.edNewPhone.text.trim().toString().isEmpty()) {
                showToast("请输入手机号码")
                return
            }
            lifecycleScope.launch {
                val mobile = binding.edNewPhone.text.trim().toString()
                sendNewPhoneCode(mobile)
            }
        } else if (v == binding.btnNext3) {         //绑定新手机号
            if (binding.edNewPhone.text.trim().toString().isEmpty()) {
                showToast("请输入手机号码")
                return
            }
            if (binding.edNewSms.text.trim().toString().isEmpty()) {
                showToast("请输入验证码")
                return
            }
            lifecycleScope.launch {
                val mobile = binding.edNewPhone.text.trim().toString()
                val captcha = binding.edNewSms.text.toString()
                // Holds the `_token` that confirmOldPhone stored; if step 1 never succeeded, this
                // is whatever ConfigUtils.sessionKey held before.
                val newToken = ConfigUtils.sessionKey
                bindNewPhone(mobile, captcha, newToken)
            }
        }
    }

    /**
     * Sends a code to the current number in ConfigUtils.openId; the scene value marks it as the
     * old-number code, unlike sendNewPhoneCode.
     */
    private suspend fun sendOldPhoneCode() {
        RxHttp.postEncryptJson(NetConfig.userMobileSend)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("scene", "user_change_mobile")
            .add("mobile", ConfigUtils.openId)
            .toFlowResponse<String>()
            .catch {
                // A failed request only shows its message; collect never runs, so the panel stays
                // put.
                showToast(it.message ?: it.toString())
            }
            .collect {
                showToast("发送成功")
            }
    }

    //验证原手机接受的验证码
    private suspend fun confirmOldPhone(captcha: String) {
        // Step 1 checks the old-number code; its response carries the token that step 2 needs.
        RxHttp.postEncryptJson(NetConfig.userMobileChanges)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("step", 1)
            .add("captcha", captcha)
            .toFlowResponse<UpdatePhoneConfirmData>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect {
                binding.llSecond.visibility = View.GONE
                binding.llThird.visibility = View.VISIBLE
                // Saved for bindNewPhone, which sends it as `_token` with step 2.
                ConfigUtils.sessionKey = it._token
                // Cleared so a later round does not reuse the old code.
                binding.secEdSms.text.clear()
            }
    }

    //向新手机发送验证码
    private suspend fun sendNewPhoneCode(mobile: String) {
        RxHttp.postEncryptJson(NetConfig.userMobileSend)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("scene", "user_change_mobile_new")
            .add("mobile", mobile)
            .toFlowResponse<String>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect {
                showToast("发送成功")
            }
    }

    //绑定新手机号
    private suspend fun bindNewPhone(mobile: String, captcha: String, token: String) {
        // Step 2 binds the new number, sending the new code and the step 1 token together.
        RxHttp.postEncryptJson(NetConfig.userMobileChanges)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("step", 2)
            .add("captcha", captcha)
            .add("new_mobile", mobile)
            .add("_token", token)
            .toFlowResponse<String>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect {
                binding.llThird.visibility = View.GONE
                binding.llFirst.visibility = View.VISIBLE
                // openId now points at the new number, so the masked views and any later
                // old-number code go to it.
                ConfigUtils.openId = mobile
                binding.tvOldPhone.text =
                    ConfigUtils.openId.replaceRange(3, 7, "****").toString()
                binding.tvPhone.text =
                    ConfigUtils.openId.replaceRange(3, 7, "****").toString()

                // Both inputs are cleared so the third panel starts empty if the flow is run
                // again.
                binding.edNewPhone.text.clear()
                binding.edNewSms.text.clear()
            }
    }

}
