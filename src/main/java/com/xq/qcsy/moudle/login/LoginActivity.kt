/*
 * Drives a password login screen where the agreement toggle must be on before the login button
 * starts a chain of encrypted POST requests. login() sends the typed mobile and password, saves
 * the returned token and id in SharedPreferences, then hands them to getUserInfo, which copies
 * profile fields into ConfigUtils and closes the one-key-login page. A "firstvip" intent extra
 * turns normalFlow off, and in that case getUserInfo goes on to checkReceived, which may open
 * FirstVipActivity first. Each path then either asks for phone permission through UploadUtils when
 * has_device is 0, or finishes this activity. A failure at any request shows a toast and the rest
 * of the chain does not run.
 */
package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.xq.qcsy.R
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityLoginBinding
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.toFlowResponse

class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Starts false for every new instance and flips on each tap of agreeCheck; the login button
     * refuses to send anything while it is false.
     */
    var agreedToTerms = false
    /**
     * True unless the intent carried "firstvip"; it decides whether registration passes that extra
     * on and whether login ends in checkReceived.
     */
    private var normalFlow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared ConfigUtils.vipFlag as well as the local flow flag when the screen
        // goes away.
        normalFlow = true
        ConfigUtils.vipFlag = false
        LogUtils.logErrorMessage("onDestroy")
    }

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    private fun initView() {
        val stringExtra = intent.getStringExtra("firstvip")
        // Only the exact string "firstvip" selects the VIP flow; a missing extra is null and falls
        // to the normal flow.
        if (stringExtra == "firstvip") {
            normalFlow = false
            LogUtils.logError("LoginActivity", normalFlow.toString())
        } else {
            normalFlow = true
            LogUtils.logError("LoginActivity", normalFlow.toString())
        }
        statusBar(R.color.white)
        binding.agreeCheck.setOnClickListener(this) // 已阅读并同意
        binding.loginButton.setOnClickListener(this) // 登录
        binding.register.setOnClickListener(this) // 注册
        binding.forgetPassword.setOnClickListener(this) // 忘记密码
        binding.privacyAgreement.setOnClickListener(this) // 隐私协议
        binding.userAgreement.setOnClickListener(this) // 用户协议
        binding.back.setOnClickListener(this) // 返回
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on ACTION_DOWN finishes the activity, and the event is still handed to super
            // afterwards.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                finish()
            }
        }
        LogUtils.logError("onKeyDown", keyCode.toString())
        LogUtils.logError("onKeyDown", event.toString())
        return super.onKeyDown(keyCode, event)
    }


    override fun onClick(view: View?) {

        when (view) {
            binding.agreeCheck -> {
                // The icon is swapped together with the flag so the image always shows the current
                // agreement state.
                if (agreedToTerms) {
                    binding.agreeCheck.setImageResource(R.mipmap.radio_unselect)
                    agreedToTerms = false
                } else {
                    agreedToTerms = true
                    binding.agreeCheck.setImageResource(R.mipmap.radio_select)
                }
            }

            binding.loginButton -> {
                if (!agreedToTerms) {
                    showToast("请阅读同意协议")
                    return
                }
                // login() is a suspend function, so it runs in lifecycleScope and is cancelled if
                // the activity is destroyed.
                lifecycleScope.launch {
                    login()
                }
            }

            binding.register -> {
                // Register and forget-password add this activity to ActivityCollector before
                // leaving; the agreement pages below do not.
                ActivityCollector.addActivity(this)
                if (normalFlow) {
                    ActivityCollector.startActivityWithExtras(this, RegisterActivity::class.java)
                } else {
                    // Forwards the same "firstvip" extra so RegisterActivity receives the VIP-flow
                    // flag this screen got.
                    ActivityCollector.startActivityWithExtras(
                        this, RegisterActivity::class.java, "firstvip", "firstvip"
                    )
                }
            }

            binding.forgetPassword -> {
                ActivityCollector.addActivity(this)
                ActivityCollector.startActivityWithExtras(this, ForgetPasswordActivity::class.java)
            }

            // Both agreement entries open XieyiActivity and differ only in the "type" extra,
            // "privacy" here and "register" below.
            binding.privacyAgreement -> ActivityCollector.startActivityWithExtras(
                this@LoginActivity,
                XieyiActivity::class.java, "type", "privacy"
            )

            binding.userAgreement -> ActivityCollector.startActivityWithExtras(
                this@LoginActivity,
                XieyiActivity::class.java, "type", "register"
            )
            binding.back -> {
                finish()
                // Leaving by the back button clears ConfigUtils.loginFlag.
                ConfigUtils.loginFlag = false
            }
        }
    }


    /**
     * 登录
     */
    private suspend fun login() {
        // Sends the previously stored token and userid with the trimmed mobile and password;
        // login_scene is always "mobile".
        RxHttp.postEncryptJson(NetConfig.loginUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("login_scene", "mobile")
            .add("mobile", binding.mobileEdit.text.toString().trim())
            .add("password", binding.passwordEdit.text.toString().trim())
            .toFlowResponse<RegisterData>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect { data ->
                //获取SharedPreferences对象
                val sharedPreferences = getSharedPreferences(ConfigUtils.gameName, MODE_PRIVATE)
                //获取Editor对象
                val editor = sharedPreferences.edit()
                //设置参数
                editor.putString("token", data.token)
                // The numeric id is stored as text; apply() updates the in-memory preferences at
                // once and writes to disk in the background.
                editor.putString("userid", data.id.toString())
                //提交
                editor.apply()
                // Token and id are passed straight from the response instead of being read back
                // from the preferences.
                getUserInfo(data.token, data.id)
            }
    }




    private suspend fun getUserInfo(token: String, id: Int) {
        RxHttp.postEncryptJson(NetConfig.userInfoUrl)
            .add("token", token)
            .add("user_id", id.toString())
            .toFlowResponse<UserInfoData>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect { data ->
                LogUtils.logError("getUserInfo123", data.toString())
                // Each ConfigUtils field takes the response field shown on its line, with the
                // trailing note giving what that value is.
                ConfigUtils.nickName = data.id.toString() // 用户ID
                ConfigUtils.avatarUrl = data.user_mark
                ConfigUtils.region = data.nickname // 昵称
                ConfigUtils.openId = data.mobile // 手机号
                ConfigUtils.pageSize = data.total_recharge_money //充值金额
                ConfigUtils.pageIndex = data.pack_type
                ConfigUtils.deviceId =
                    data.user_promote_account // 推广码
                OneKeyLoginManager.getInstance().finishAuthActivity() // 结束一键登录页面
                // In the normal flow, has_device 0 leads to the phone-permission request and any
                // other value closes the screen.
                if (normalFlow) {
                    if (data.has_device == 0) { // 无设备
                        UploadUtils.requestPhonePermission(this)
                    } else { // 有设备
                        finish()
                    }
                } else {
                    // The VIP flow turns push off and launches checkReceived separately, so the
                    // two flags below are set without waiting for it.
                    ConfigUtils.pushEnabled = false // vip开通流程
                    lifecycleScope.launch {
                        checkReceived(data.has_device)
                    }
                }
                ConfigUtils.reportEnabled = true
                ConfigUtils.loginFlag = true
            }
    }

    /**
     * 查询是否已领取
     */
    private suspend fun checkReceived(hasDevice: Int) {
        // Takes no parameters; is_received 0 opens FirstVipActivity, 1 skips it, and any other
        // value does nothing.
        RxHttp.postEncryptJson(NetConfig.isReceivedUrl)
            .toFlowResponse<IsReceiveData>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect { data ->
                when (data.is_received) {
                    0 -> { // 跳转开通vip
                        ActivityCollector.startActivityWithExtras(
                            this,
                            FirstVipActivity::class.java
                        )
                        // All collected activities are closed right after FirstVipActivity is
                        // started, then the device check runs as in the normal flow.
                        ActivityCollector.finishAll()
                        if (hasDevice == 0) {
                            UploadUtils.requestPhonePermission(this)
                        } else {
                            finish()
                        }
                    }

                    1 -> {
                        // Already received, so the collected activities are closed without opening
                        // the VIP page.
                        ActivityCollector.finishAll()
                        if (hasDevice == 0) {
                            UploadUtils.requestPhonePermission(this)
                        } else {
                            finish()
                        }
                    }
                }
            }
    }
}
