/*
 * Wraps a non-null list of UserCoupon entries in a single immutable property.
 */
package com.xq.qcsy.bean

data class GameRechargeCouPonListData(
    val user_coupon_list: List<UserCoupon>
)
