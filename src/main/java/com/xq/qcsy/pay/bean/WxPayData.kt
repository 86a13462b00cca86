/*
 * WeChat Pay request fields; `package` is backquoted because it is a Kotlin keyword.
 */
package com.xq.qcsy.pay.bean

data class WxPayData(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
