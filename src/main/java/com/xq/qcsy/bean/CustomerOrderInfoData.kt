/*
 * Order summary with game and platform names and icons, order number, and money amounts kept as
 * strings.
 */
package com.xq.qcsy.bean

data class CustomerOrderInfoData(
    val discount: String,
    val game_name: String,
    val icon: String,
    val platform_icon: String,
    val order_no: String,
    val pay_money: String,
    val platform_name: String,
    val recharge_money: String
)
