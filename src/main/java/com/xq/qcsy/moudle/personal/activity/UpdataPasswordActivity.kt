/*
 * Lets the user change their password. The back and confirm views share one click handler, which
 * validates the three inputs in order. Only if all checks pass does it launch a lifecycle-bound
 * coroutine that posts the old password, the new one and its repeat as JSON with the stored token
 * and user id. Success shows a toast and closes the screen, while a failure toasts the error
 * message and keeps the inputs for another attempt.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityUpdataPasswordBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class UpdataPasswordActivity:BaseActivity<ActivityUpdataPasswordBinding>(),View.OnClickListener {
    override fun getViewBinding(): ActivityUpdataPasswordBinding {
        return ActivityUpdataPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        statusBar()
        binding.titleBar.title.text = "修改密码"
        binding.titleBar.back.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == binding.titleBar.back){
            finish()
        }else if(v == binding.btnConfirm){
            // Each field is trimmed before testing, so whitespace-only input counts as empty. The
            // first failing check toasts and returns, so one tap shows at most one message.
            if(binding.edOldpassword.text.trim().isEmpty()){
                showToast("原密码不能为空")
                return
            }
            if(binding.edNewpassword.text.trim().isEmpty()){
                showToast("新密码不能为空")
                return
            }
            if(binding.edNewpasswordConfirm.text.trim().isEmpty()){
                showToast("请确认新密码")
                return
            }
            // only the lengths are logged, never the passwords themselves
            LogUtils.logError("UpdataPasswordActivity","${binding.edNewpasswordConfirm.text.trim().length}---${binding.edNewpassword.text.trim().length}")
            // The comparison uses trimmed strings, so "abc " and "abc" count as equal, and those
            // trimmed values are what get sent.
            if(binding.edNewpasswordConfirm.text.trim().toString() != binding.edNewpassword.text.trim().toString()){
                showToast("新密码两次输入不一致")
                return
            }
            this.lifecycleScope.launch {
                // Both new values are sent, the confirmation included, even though they were
                // already found equal above.
                updatePassword(
                    binding.edOldpassword.text.trim().toString(),
                    binding.edNewpassword.text.trim().toString(),
                    binding.edNewpasswordConfirm.text.trim().toString()
                )
            }
        }
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String, newPasswordConfirmation: String) {
        // With assembly disabled, only the five fields added below form the request body, with no
        // global parameters merged in.
        RxHttp.postJson(NetConfig.updatePasswordUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("old_password", oldPassword)
            .add("new_password", newPassword)
            .add("new_password_confirmation", newPasswordConfirmation)
            .toFlowResponse<String>()
            .catch {
                // A caught error ends the flow without an emission, so the success branch and
                // finish are skipped.
                showToast(it.message ?: it.toString())
            }
            .collect {
                showToast("修改成功")
                // This runs only after a successful response, closing the screen once the success
                // toast has been shown.
                finish()
            }
    }

}
