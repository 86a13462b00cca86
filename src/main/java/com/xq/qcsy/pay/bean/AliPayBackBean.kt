/*
 * Alipay's app-payment result: the trade response plus its signature and sign type.
 */
package com.xq.qcsy.pay.bean

data class AliPayBackBean(
    val alipay_trade_app_pay_response: AlipayTradeAppPayResponse,
    val sign: String,
    val sign_type: String
)
