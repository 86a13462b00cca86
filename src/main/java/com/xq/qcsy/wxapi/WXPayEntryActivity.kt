package com.xq.qcsy.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xq.qcsy.moudle.index.activity.QuickRechargeResultActivity
import h5.ActivityHelper
import h5.AppLogger
import h5.ToastUtil
import u4.UserManager

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.info("weixin","onCreate()")
        api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID"
        )
        api.registerApp("YOUR_WECHAT_APP_ID")

        // Dispatches the launching intent to onReq or onResp below.
        api.handleIntent(intent, this)
    }

    /**
     * Requests are only logged, then the activity closes at once.
     */
    override fun onReq(req: BaseReq?) {
        AppLogger.info("onReq","${req}")
        finish()
    }

    override fun onResp(resp: BaseResp) {
        AppLogger.info("weixin","onResp")
        // Only pay responses are acted on. Other response types, and error codes other than the
        // three below, leave the activity open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when(resp.errCode){
                BaseResp.ErrCode.ERR_OK ->{
                    // Logged-in users go to the result screen with type "1" on success and "2" on
                    // failure (see ERR_COMM). Logged-out users get only a toast.
                    if(UserManager.isLogin()){
                        ActivityHelper.start(this, QuickRechargeResultActivity::class.java,"type","1")
                    }else{
                        ToastUtil.show("支付成功")
                    }
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL ->{
                    ToastUtil.show("支付取消")
                    finish()
                }
                BaseResp.ErrCode.ERR_COMM ->{
                    if(UserManager.isLogin()){
                        ActivityHelper.start(this, QuickRechargeResultActivity::class.java,"type","2")
                    }else{
                        ToastUtil.show("支付失败")
                    }
                    finish()
                }
            }
        }
    }


}
