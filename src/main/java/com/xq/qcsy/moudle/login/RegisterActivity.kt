/*
 * Registers an account from a phone number, an SMS captcha and a password, then signs the new user
 * in. onCreate calls initView, which reads the "firstvip" extra into notFirstVip and routes all
 * clicks to onClick. onClick checks input and launches sendSmsCode or register in lifecycleScope.
 * register stores the returned token and userid, then fetchUserInfo copies the profile into
 * ConfigUtils and picks the next screen from notFirstVip. agreementChecked gates registering, and
 * smsCountDown is kept so onDestroy can cancel it.
 */
package com.xq.qcsy.moudle.login

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope

import com.umeng.commonsdk.UMConfigure
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityRegisterBinding
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.TimeCountUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.toFlowResponse

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {
    /**
     * Changed only by the agreeRadio click, which swaps the radio icon in step; registration is
     * refused while this is false.
     */
    var agreementChecked = false
    //先不去申请首次会员专属 标记
    var notFirstVip = true
    /**
     * Replaced after each successful SMS send, so only the latest countdown is cancelled in
     * onDestroy.
     */
    private var smsCountDown: TimeCountUtils? = null
    companion object {

        /**
         * A null oaid is ignored and ConfigUtils.channelCode keeps its old value; a non-null one
         * overwrites it and is logged.
         */
        private fun saveOaid(oaid: String?) {
            if (oaid != null) {
                ConfigUtils.channelCode = oaid
                LogUtils.logError("oaid_info", oaid)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the countdown from updating the sendSms button after the screen is
        // destroyed.
        smsCountDown?.cancel()
        smsCountDown = null
        notFirstVip = true
    }



    //物理按键返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event!! throws if a null event arrives. Finishing happens on ACTION_DOWN, and
            // super.onKeyDown still runs afterward for every key.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                finish()
                ActivityCollector.finishAll()
            }
        }
        return super.onKeyDown(keyCode, event)
    }




    fun initView() {

        statusBar()
        //初始化oaid
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UMConfigure.getOaid(QinCaiGameApplication.appContext) { oaid -> saveOaid(oaid) }
        }

        // Only the exact string "firstvip" clears the flag. A missing extra gives null and, like
        // any other value, leaves notFirstVip true.
        if(intent.getStringExtra("firstvip")=="firstvip"){
            notFirstVip = false
            LogUtils.logError("LoginActivity",false.toString())
        }else{
            notFirstVip = true
            LogUtils.logError("LoginActivity",true.toString())
        }

        binding.titleBar.title.text="注册"
        binding.titleBar.back.setOnClickListener(this)
        binding.sendSms.setOnClickListener(this)
        binding.registerBtn.setOnClickListener(this)
        binding.registerAgreement.setOnClickListener(this)
        binding.privacyAgreement.setOnClickListener(this)
        binding.agreeRadio.setOnClickListener(this)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onClick(v: View?) {
        when (v) {
            binding.titleBar.back -> {
                finish()
                ActivityCollector.finishAll()
            }
            // Only emptiness is checked; the phone text is sent exactly as typed.
            binding.sendSms -> {
                if(binding.phone.text.toString().isEmpty()){
                    showToast("手机号码不能为空")
                    return
                }
                lifecycleScope.launch {
                    sendSmsCode(binding.phone.text.toString())
                }

            }
            binding.agreeRadio -> {
                if(agreementChecked){
                    binding.agreeRadio.setImageResource(R.mipmap.radio_unselect)
                    agreementChecked = false
                }else{
                    agreementChecked = true
                    binding.agreeRadio.setImageResource(R.mipmap.radio_select)
                }
            }
            binding.registerAgreement -> {
                ActivityCollector.startActivityWithExtras(this,XieyiActivity::class.java,"type","register")
            }
            binding.privacyAgreement -> {
                ActivityCollector.startActivityWithExtras(this,XieyiActivity::class.java,"type","privacy")

            }

            // The checks run in order (agreement, phone, captcha, password), and the first failure
            // shows its toast and returns, so only one message appears per tap.
            binding.registerBtn -> {
                if(!agreementChecked){
                    showToast("请阅读同意协议")
                    return
                }
                if(binding.phone.text.toString().isEmpty()){
                    showToast("手机号码不能为空")
                    return
                }
                if(binding.captcha.text.toString().isEmpty()){
                    showToast("验证码不能为空")
                    return
                }
                if(binding.password.text.toString().isEmpty()){
                    showToast("密码不能为空")
                    return
                }
                lifecycleScope.launch {
                    register(binding.phone.text.toString(),binding.captcha.text.toString(),binding.password.text.toString())
                }
            }
        }
    }




    /**
     * Sends with scene "user_register" and the token and userid saved in preferences. On failure
     * the catch shows a toast and the flow ends with no countdown. On success it builds a 60000 ms
     * countdown that ticks every 1000 ms, and calls onTick once with the full 60000 before start.
     */
    private suspend fun sendSmsCode(phone: String) {
        RxHttp.postEncryptJson(NetConfig.sendSmsUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("scene", "user_register")
            .add("mobile", phone)
            .toFlowResponse<String>()
            .catch { showToast(it.message ?: it.toString()) }
            .collect {
                val verifyBtn = binding.sendSms
                val timeCountUtils = TimeCountUtils(this@RegisterActivity, 60000, 1000, verifyBtn)
                smsCountDown = timeCountUtils
                timeCountUtils.onTick(60000)
                timeCountUtils.start()
                LogUtils.logError("sendSms", "release")
                showToast("发送成功")
            }
    }

    /**
     * The password is sent as both password and password_confirmation. On success the new token
     * and id go into the ConfigUtils.gameName preferences file, which getPrefString reads on later
     * requests. fetchUserInfo then runs in the same coroutine. A failure only shows a toast, so no
     * user info is fetched.
     */
    private suspend fun register(phone: String, code: String, password: String) {
        RxHttp.postEncryptJson(NetConfig.registerUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("mobile", phone)
            .add("captcha", code)
            .add("password", password)
            .add("password_confirmation", password)
            .toFlowResponse<RegisterData>()
            .catch { e -> showToast(e.message ?: e.toString()) }
            .collect { data ->
                getSharedPreferences(
                    ConfigUtils.gameName,
                    Activity.MODE_PRIVATE
                )
                    .edit {
                        putString("token", data.token)
                        putString("userid", data.id.toString())
                    }
                fetchUserInfo(data.token, data.id)
            }

    }

    /**
     * Uses the token and id passed in from register instead of reading preferences, so it does not
     * depend on the edit having been written.
     */
    private suspend fun fetchUserInfo(token: String, id: Int) {
        RxHttp.postEncryptJson(NetConfig.userInfoUrl)
            .add("token", token)
            .add("user_id", id.toString())
            .toFlowResponse<UserInfoData>()
            .catch { e -> showToast(e.message ?: e.toString()) }
            .collect{ data ->
                LogUtils.logError("getUserInfo123", data.toString())
                ConfigUtils.nickName = data.id.toString() // 用户id
                ConfigUtils.avatarUrl = data.user_mark
                ConfigUtils.region = data.nickname // 用户昵称
                ConfigUtils.openId = data.mobile // 用户手机号
                ConfigUtils.pageSize = data.total_recharge_money // 累计充值金额
                ConfigUtils.pageIndex = data.pack_type
                ConfigUtils.deviceId = data.user_promote_account // 代理邀请码
                // Both flags are set after the profile fields are copied, whichever branch
                // follows.
                ConfigUtils.loginFlag = true
                ConfigUtils.reportEnabled = true

                // When true, all tracked activities are closed and the phone permission is
                // requested. When false, pushEnabled is cleared and FirstVipActivity is started
                // before finishAll, and the same permission request follows.
                if (notFirstVip) {
                    ActivityCollector.finishAll()
                    UploadUtils.requestPhonePermission(this@RegisterActivity)
                } else {
                    ConfigUtils.pushEnabled = false
                    ActivityCollector.startActivityWithExtras(this@RegisterActivity, FirstVipActivity::class.java)
                    ActivityCollector.finishAll()
                    UploadUtils.requestPhonePermission(this@RegisterActivity)
                }
            }
    }
}
