/*
 * Alipay app-pay trade response fields named after their JSON keys, with every value, total_amount
 * included, kept as a String.
 */
package com.xq.qcsy.pay.bean

data class AlipayTradeAppPayResponse(
    val app_id: String,
    val auth_app_id: String,
    val charset: String,
    val code: String,
    val msg: String,
    val out_trade_no: String,
    val seller_id: String,
    val timestamp: String,
    val total_amount: String,
    val trade_no: String
)
