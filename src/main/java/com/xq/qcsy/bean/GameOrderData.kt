/*
 * Immutable order record combining money amounts, discount and coupon fields with a nested
 * GameAccountInfo; recharge_money and discount_ratio are strings, while the other amounts are
 * integers.
 */
package com.xq.qcsy.bean

data class GameOrderData(
    val coupon_money: Int,
    val discount_money: Int,
    val discount_ratio: String,
    val discount_type: Int,
    val game_account_info: GameAccountInfo,
    val game_platform_app_id: String,
    val has_recharge: Int,
    val pay_money: Int,
    val recharge_mode: Int,
    val recharge_money: String,
    val remark: String,
    val user_coupon_id: Int,
    val user_id: Int
)
