/*
 * Lets a user reset a forgotten password in two server steps: request an SMS code for a phone
 * number, then submit that code with a new password. Clicks from the back, send-code and confirm
 * views all go through onClick, which checks for empty input before launching a coroutine in
 * lifecycleScope. Each request sends the token and userid kept in preferences and posts JSON
 * through RxHttp. Errors are shown as a toast, and a successful reset closes the screen.
 */
package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityForgetPasswordBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.TimeCountUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ForgetPasswordActivity :BaseActivity<ActivityForgetPasswordBinding>() ,View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    private fun initView() {
        statusBar(R.color.white)
        binding.top.title.text="忘记密码"
        binding.top.back.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        binding.sendSms.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against binding fields, and only the three registered in
     * initView reach here, so any other view does nothing.
     */
    override fun onClick(v: View?) {
        when(v){
            binding.top.back ->finish()
            binding.sendSms ->{
                if (binding.edPhone.text.toString().isEmpty()){
                    showToast("手机号码不能为空")
                    return
                }
                lifecycleScope.launch {
                    sendSms(binding.edPhone.text.toString())
                }
            }

            binding.confirm ->{
                if (binding.edPhone.text.toString().isEmpty()){
                    showToast("手机号码不能为空")
                    return
                }
                if (binding.edSms.text.toString().isEmpty()){
                    showToast("验证码不能为空")
                    return
                }
                // Only emptiness is checked here, not the format or length of the phone, code or
                // password.
                if (binding.edPassword.text.toString().isEmpty()){
                    showToast("密码不能为空")
                    return
                }
                lifecycleScope.launch {
                    resetPassword(binding.edPhone.text.toString(),binding.edSms.text.toString(),binding.edPassword.text.toString())
                }
            }
        }
    }
    private suspend fun sendSms(phone:String) {
        RxHttp.postJson(NetConfig.sendSmsUrl)
            .setAssemblyEnabled(false)
            .add("usertoken",getPrefString("token"))
            .add("userid",getPrefString("userid"))
            .add("scene","user_forget_pass")
            .add("mobile",phone)
            .toFlowResponse<String>()
            .catch {
                // Falls back to toString when the throwable has no message; after an error collect
                // gets no value, so no countdown starts.
                showToast(it.message ?: it.toString())
            }
            .collect {
                // Built only after a successful response, with a 60000 ms total and 1000 ms steps,
                // tied to the send button; each successful send builds a new timer.
                val timer = TimeCountUtils(this@ForgetPasswordActivity,60000, 1000,binding.sendSms)
                timer.onTick(60000)
                timer.start()
                LogUtils.logError("sendSms",it)
                showToast("发送成功")

            }
    }
    private suspend fun resetPassword(phone:String,code:String,password:String) {
        RxHttp.postJson(NetConfig.GET_FORGET_PASSWORD)
            .setAssemblyEnabled(false)
            .add("usertoken",getPrefString("token"))
            .add("userid",getPrefString("userid"))
            .add("mobile",phone)
            .add("captcha",code)
            .add("password",password)
            .add("password_confirmation",password)
            .toFlowResponse<String>()
            .catch {
                showToast(it.message ?: it.toString())
            }
            .collect {
                showToast("修改成功")
                // Reached only on success; after an error the screen stays open so the user can
                // retry.
                finish()
            }
    }
}
