/*
 * Holds two strings, qr_link and wechat_account.
 */
package com.xq.qcsy.bean

data class VipInfoData(
    val qr_link: String,
    val wechat_account: String
)
