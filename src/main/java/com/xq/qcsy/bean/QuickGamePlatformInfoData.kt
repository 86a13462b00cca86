/*
 * Immutable record of one platform's thirteen properties, including account, password, coin name
 * and recharge mode fields, with generated equality and copy.
 */
package com.xq.qcsy.bean

data class QuickGamePlatformInfoData(
    val account: String,
    val account_search: String,
    val coin_name: String,
    val encode: String,
    val first_recharge_expired: Int,
    val icon: String,
    val id: Int,
    val name: String,
    val password: String,
    val recharge_mode: Int,
    val recharge_mode_txt: String,
    val second_recharge_expired: Int,
    val use_intro: String
)
