/*
 * Drives the one-key phone login flow built on OneKeyLoginManager and then signs the user in with
 * the app server. initOneKeySdk initializes the SDK, and on a successful pre-login it fetches
 * phone info. startOneKeyLogin later applies the page built by buildUiConfig and opens the
 * authorization page. When the SDK returns a token, onLoginTokenResult parses it and passes it to
 * loginByPhoneToken. That method posts the token to the server, stores the returned token and user
 * id in SharedPreferences, loads the profile into ConfigUtils through fetchUserInfo, and closes
 * the authorization page.
 */
package com.xq.qcsy.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.google.gson.Gson
import com.xq.qcsy.R
import com.xq.qcsy.bean.OneKeyData
import com.xq.qcsy.bean.OneKeyXieYiData
import com.xq.qcsy.bean.RegisterData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.qcsy.moudle.public_.activity.WebviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

object OneKeyInitUtils {


    private fun onProtocolClick(
        context: Activity,
        data: OneKeyXieYiData,
        action: Int,
        index: Int,
        msg: String
    ) {
        // Only action 1 is handled, and only indexes 0 to 2 lead anywhere; any other action or
        // index does nothing.
        if (action == 1) {
            when (index) {
                0 -> {
                    // Index 0 opens the operator protocol in a web view, using the URL and name
                    // that buildUiConfig parsed from the SDK's operator info.
                    ActivityCollector.startActivityWithExtras(
                        context,
                        WebviewActivity::class.java,
                        "url",
                        data.protocolUrl,
                        "title",
                        data.protocolName
                    )
                }


                // Indexes 1 and 2 open XieyiActivity with type register or privacy instead of
                // loading a URL.
                1 -> {
                    ActivityCollector.startActivityWithExtras(
                        context,
                        XieyiActivity::class.java,
                        "type",
                        "register"
                    )
                    LogUtils.logError("ConfigOneKeyUi", "dianji")
                }

                2 -> {
                    ActivityCollector.startActivityWithExtras(
                        context,
                        XieyiActivity::class.java,
                        "type",
                        "privacy"
                    )
                    LogUtils.logError("ConfigOneKeyUi", "dianji1")
                }
            }
        }
    }


    /**
     * 跳转登录页
     */
    private fun onSwitchLoginClick(context: Context, view: View) {
        // Runs when the custom switch-login text view added in buildUiConfig is tapped.
        ActivityCollector.startActivityWithExtras(context, LoginActivity::class.java,"data","0")
    }

    private fun onPreLoginResult(code: Int, msg: String) {
        // Called from the init callback; only code 1000 triggers fetching phone info, but every
        // result is logged.
        if (code == 1000){
            //预取号成功
            //1.在此调用闪验取号方法
            OneKeyLoginManager.getInstance().getPhoneInfo { code, msg -> logPhoneInfo(code, msg) }
        }
        LogUtils.logError("shanyan","$code---$msg")
    }

    private fun logPhoneInfo(code: Int, msg: String) {
        LogUtils.logError("shanyanYUQUHAO","$code---$msg")
    }

    private fun onAuthResult(context: Activity, code: Int, msg: String) {
        // Any result other than 1000 from opening the authorization page sends the user to the
        // regular LoginActivity instead.
        if (code != 1000) {
            ActivityCollector.startActivityWithExtras(
                context,
                LoginActivity::class.java
            )
        }
    }

    private fun onLoginTokenResult(
        activity: Activity,
        code: Int,
        msg: String
    ) {
        // On code 1000, msg is JSON holding the token; other codes are dropped without any action.
        if (code == 1000){
            val data=Gson().fromJson(msg,OneKeyData::class.java)
            // loginByPhoneToken is a suspend function, so this callback launches it in a new
            // coroutine on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                loginByPhoneToken(activity, data.token)
            }
        }
    }

    /**
     * Exchanges the SDK token for an app session; a failed request only shows a toast, so the
     * collect block is skipped and the authorization page stays open.
     */
    suspend fun loginByPhoneToken(context: Activity, token: String) {
        RxHttp.postJson(NetConfig.phoneLoginUrl)
            .add("phone_token", token)
            .toFlowResponse<RegisterData>()
            .catch { (it.message ?: it.toString()).showToast() }
            .collect { data ->
                val sp = context.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putString("token", data.token)
                editor.putString("userid", data.id.toString())
                editor.apply()
                // fetchUserInfo suspends until its own request finishes, so the saved token is
                // already stored when it starts and the page is closed only after it returns.
                fetchUserInfo(data.token, data.id)
                //关闭授权页
                OneKeyLoginManager.getInstance().finishAuthActivity()
            }
    }

    /**
     * Sends the new token and id as headers and copies the returned fields into ConfigUtils
     * globals; on error it only toasts, and its own finishAuthActivity runs only when data
     * arrives.
     */
    private suspend fun fetchUserInfo(token: String, id: Int) {
        RxHttp.postJson(NetConfig.userInfoUrl)
            .addHeader("token", token)
            .addHeader("user_id", id.toString())
            .toFlowResponse<UserInfoData>()
            .catch { (it.message ?: it.toString()).showToast() }
            .collect { data ->
                LogUtils.logError("getUserInfo123", data.toString())
                ConfigUtils.avatarUrl = data.user_mark
                ConfigUtils.region = data.nickname
                ConfigUtils.openId = data.mobile
                ConfigUtils.pageSize = data.total_recharge_money
                ConfigUtils.pageIndex = data.pack_type
                ConfigUtils.deviceId = data.user_promote_account
                OneKeyLoginManager.getInstance().finishAuthActivity()
            }
    }

    /**
     * Parses the operator info JSON into OneKeyXieYiData and registers the action listener that
     * captures it; each call re-registers that listener, binding it to the latest activity and
     * data.
     */
    fun buildUiConfig(context: Activity): ShanYanUIConfig {
        val operatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(context)
        val data: OneKeyXieYiData = Gson().fromJson(operatorInfo, OneKeyXieYiData::class.java)
        LogUtils.logError("xieyi", operatorInfo)

        OneKeyLoginManager.getInstance().setActionListener { action, index, msg ->
            onProtocolClick(context, data, action, index, msg)
        }

        // The logo drawable becomes the page logo, and the button background shape becomes the
        // login button image.
        val unCheckDrawable = context.resources.getDrawable(R.drawable.logo)
        val checkDrawable = context.resources.getDrawable(R.drawable.shape_login_btn_bg)


        val switchLoginTextView = TextView(context).apply {
            text = "切换其他方式"
            setTextColor(context.resources.getColor(R.color.color_1D2129))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, DipPx.dpToPx(context, 320f), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }


        // The offsets stack the page from top to bottom: logo at 70, number at 160, slogan at 200,
        // privacy text at 215 and login button at 260. The custom switch-login view sits below
        // them through its own margin.
        return ShanYanUIConfig.Builder()
            //切换其他方式--添加自定义控件--一键登录页面下半部分
            .addCustomView(
                switchLoginTextView, true, false
            ) { context, view ->
                onSwitchLoginClick(
                    context,
                    view
                )
            }
            .setLogoOffsetY(70)
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoImgPath(unCheckDrawable)
            .setNavText("")
            //号码栏
            .setNumFieldOffsetY(160)
            .setNumberSize(25)
            .setNumberBold(true)
            //闪验slogan
            .setShanYanSloganOffsetY(200)
            .setShanYanSloganTextSize(13)
            .setShanYanSloganOffsetX(40)
            //一键登录按钮
            .setLogBtnImgPath(checkDrawable)
            .setLogBtnOffsetY(260)
            .setLogBtnTextColor(context.resources.getColor(R.color.white))
            .setLogBtnTextBold(true)
            //协议部分
            .setOperatorPrivacyAtLast(true)
            .setAppPrivacyOne("用户协议", "https://www.portal.example/user-agreement")
            .setAppPrivacyTwo("隐私协议", "https://www.portal.example/privacy-agreement")
            .setPrivacyState(false)
            .setPrivacyActivityEnabled(false)
            .setAppPrivacyColor(
                context.resources.getColor(R.color.color_C9CDD4),
                context.resources.getColor(R.color.color_3685F7)
            )
            .setViewPortEnabled(true)
            .setPrivacyOffsetY(215)
            .build()
    }

    /**
     * Sets the pre-login timeout before init; init's callback then goes to onPreLoginResult and,
     * on success, on to getPhoneInfo.
     */
    fun initOneKeySdk(context: Context) {
        //设置预取号请求超时时长
        OneKeyLoginManager.getInstance()
            .setTimeOutForPreLogin(2)
        OneKeyLoginManager.getInstance().init(
            context, "YOUR_SHANYAN_APP_ID"
        ) { code, msg -> onPreLoginResult(code, msg) }
    }

    fun startOneKeyLogin(context: Activity) {
        OneKeyLoginManager.getInstance().apply {
            // The UI config is applied before openLoginAuth so the page opens with it; the first
            // callback reports opening the page and the second delivers the login token.
            setAuthThemeConfig(buildUiConfig(context), null)
            openLoginAuth(false,
                { code, msg -> onAuthResult(context, code, msg) }
            ) { code, msg -> onLoginTokenResult(context, code, msg) }
        }
    }

}
