/*
 * Holds the same coupon fields as UserCoupon in a different order, except that end_time here is a
 * String.
 */
package com.xq.qcsy.bean

data class UserCouponListData(
    val id: Int,
    val name: String,
    val type: Int,
    val threshold_amount: String,
    val deduction_amount: String,
    val end_time: String,
    val type_text: String,
    val end_time_text: String
)
