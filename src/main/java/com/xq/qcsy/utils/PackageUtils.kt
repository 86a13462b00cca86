/*
 * Checks whether WeChat is installed by creating a fresh IWXAPI on every call and storing it in
 * wxApi.
 */
package com.xq.qcsy.utils

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xq.qcsy.config.ConfigUtils

object PackageUtils {
    var wxApi: IWXAPI? = null

    fun isWeChatInstalled(): Boolean {
        wxApi = WXAPIFactory.createWXAPI(appContext, ConfigUtils.wxAppId)
        // 判断是否安装了微信
        return wxApi!!.isWXAppInstalled
    }
}
