/*
 * Holds one recharge order record: order and trade numbers, money amounts, pay, recharge and
 * settle state, and the nested game account and platform app details, with most numeric codes and
 * times paired with a matching _text string.
 */
package com.xq.qcsy.bean

/**
 * Every property is a non-null constructor val, so equals, hashCode, toString and copy all cover
 * the full field set, and money amounts are kept as String, not numbers.
 */
data class RechargeRecordData(
    val admin_id: Int,
    val coupon_money: String,
    val created_at: String,
    val created_at_text: String,
    val discount_money: String,
    val discount_ratio: String,
    val discount_type: Int,
    val discount_type_text: String,
    val extend: Extend,
    val game_account: String,
    val game_account_info: GameRechargeAccountInfo,
    val game_platform_app_id: Int,
    val game_platform_app_info: GameRechargePlatformAppInfo,
    val id: Int,
    val order_no: String,
    val pay_end_time: Int,
    val pay_end_time_text: String,
    val pay_money: String,
    val pay_time: Int,
    val pay_time_text: String,
    val pay_type: String,
    val pay_type_text: String,
    val reason: String,
    val recharge_ip: String,
    val recharge_mode: Int,
    val recharge_mode_text: String,
    val recharge_money: String,
    val recharge_status: Int,
    val recharge_status_text: String,
    val recharge_trade_no: String,
    val remark: String,
    val settle_status: Int,
    val settle_status_text: String,
    val status: Int,
    val status_text: String,
    val third_trade_no: String,
    val updated_at: String,
    val updated_at_text: String,
    val user_coupon_id: Int,
    val user_id: Int
)
