/*
 * Immutable user record combining identity, account, level and score fields, with one nested
 * SettleAccount; every property is non-null.
 */
package com.xq.qcsy.bean

data class UserInfoData(
    val avatar: String,
    val id: Int,
    val id_card: String,
    val is_real_auth: Int,
    val mobile: String,
    val nickname: String,
    val settle_account: SettleAccount,
    val not_set_login_pass:Boolean,
    val not_set_pay_pass: Boolean,
    val real_name: String,
    val status: Int,
    val balance: String,
    val income: String,
    val has_device: Int,
    val user_mark: String,
    val current_score: Int,
    val level_icon: String,
    val next_level: Int,
    val next_score: Int,
    val user_level: Int,
    val user_promote_account: String,
    val total_recharge_money: Int,
    val pack_type:Int
)
