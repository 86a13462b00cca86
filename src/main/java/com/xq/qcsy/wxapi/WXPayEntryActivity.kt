/*
 * Handles the result the WeChat SDK delivers after a payment. onCreate builds the API and
 * registers it with the configured app id, then handleIntent passes the launching intent to onReq
 * or onResp on this activity. Payment responses lead to a toast or the recharge result screen, and
 * each handled branch finishes the activity.
 */
package com.xq.qcsy.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.logError("weixin","onCreate()")
        api = WXAPIFactory.createWXAPI(
            this,
            ConfigUtils.wxAppId
        )
        api.registerApp(ConfigUtils.wxAppId)

        // api is lateinit, so this call must come after the assignment above.
        api.handleIntent(intent, this)
    }

    /**
     * Any incoming request is logged and closes the activity without being handled.
     */
    override fun onReq(req: BaseReq?) {
        LogUtils.logError("onReq","${req}")
        finish()
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.logError("weixin","onResp")
        // Responses that are not payments, and payment error codes other than the three below,
        // neither finish the activity nor show anything.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when(resp.errCode){
                BaseResp.ErrCode.ERR_OK ->{
                    // Logged-in users go to the result screen with type "2" on success and "1" on
                    // failure (see ERR_COMM). Logged-out users get only a toast.
                    if(getPrefString("token").isNotEmpty()){
                        ActivityCollector.startActivityWithExtras(this, QuickRechargeResultActivity::class.java,"type","2")
                    }else{
                        showToast("支付成功")
                    }
                    finish()
                }
                // Cancellation shows the same toast whether or not a token is stored.
                BaseResp.ErrCode.ERR_USER_CANCEL ->{
                    showToast("支付取消")
                    finish()
                }
                BaseResp.ErrCode.ERR_COMM ->{
                    if(getPrefString("token").isNotEmpty()){
                        ActivityCollector.startActivityWithExtras(this, QuickRechargeResultActivity::class.java,"type","1")
                    }else{
                        showToast("支付失败")
                    }
                    finish()
                }
            }
        }
    }


}
