/*
 * Groups one order's amounts, discount, coupon, recharge mode and user with its game accounts.
 */
package com.xq.qcsy.bean

/**
 * copy() is shallow, so copies share the mutable game_account_info list.
 */
data class OrderData(
    val coupon_money:Int,
    val discount_money:Int,
    val discount_ratio:String,
    val discount_type:Int,
    val game_account_info:MutableList<GameAccountInfo>,
    val game_platform_app_id:Int,
    val pay_money:Int,
    val recharge_mode:Int,
    val recharge_money:String,
    val remark:String,
    val has_recharge:Int,
    val user_coupon_id:Int,
    val user_id:Int
)
