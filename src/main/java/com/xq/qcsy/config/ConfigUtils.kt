/*
 * A single shared object that holds mutable app-wide settings, session fields and small lists that
 * any caller can read or overwrite directly. Nothing here synchronizes access between threads.
 * Only the token field is loaded from storage; every other field starts from a literal default.
 */
package com.xq.qcsy.config

import com.xq.qcsy.utils.getPrefString

object ConfigUtils {

    var autoLogin: Boolean = false

    var newUser: Boolean = false

    var vipFlag: Boolean = false
    var loginFlag: Boolean = false
    var ready: Boolean = false
    var shown: Boolean = false

    var pageSize: Int = 0
    var pageIndex: Int = 0

    val gameName = "Game_Box"
    val debugMode: Boolean = false
    var envName = "prod"

    val wxAppId = "WX_APP_ID_PLACEHOLDER"
    val channelName = "DEMOCHANNEL"
    /**
     * The token is read from preferences once, when the object is first accessed. Assigning to
     * this field later does not write the new value back to preferences.
     */
    var token = getPrefString("token")
    var openId = ""
    var nickName = ""
    var avatarUrl = ""
    var phoneNumber = ""
    var realName = ""
    var region = ""
    var deviceId = ""
    var sessionKey = ""
    var loginType = -1
    var extraData = ""

    var versionName = ""
    var appVersion = ""
    var channelCode = ""
    var retryCount = -1
    var fetchCount = -1
    var showGuide = true

    var payUrl = ""
    var shareUrl = ""
    var noticeText = ""
    var mainUrl = ""


    var itemList = arrayListOf<Any>()
    /**
     * This list lives only in memory and is not saved by this object.
     */
    var search_history_list = arrayListOf<String>()

    var errorMsg = ""
    var notifyEnabled = true
    var strictMode = true
    var cacheEnabled = true
    var reportEnabled = true
    var pushEnabled = true

    // 预定义包名
    val alipayPackage = "com.eg.android.AlipayGphone"
    val wechatPackage = "com.tencent.mm"
    val qqPackage = "com.tencent.mobileqq"
}
