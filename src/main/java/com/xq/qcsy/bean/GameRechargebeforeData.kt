/*
 * Groups the platform app info, the order data and the UserCoupon list into one immutable value.
 */
package com.xq.qcsy.bean

data class GameRechargebeforeData(
    val game_platform_app_info: PlatformAppInfo,
    val order_data: GameOrderData,
    val user_coupon_list: List<UserCoupon>
)
