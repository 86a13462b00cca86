/*
 * A slimmer coupon record without text forms, listed by CustomerCouponListData.
 */
package com.xq.qcsy.bean

data class CouponInfo(
    val deduction_amount: String,
    val end_time: Int,
    val id: Int,
    val name: String,
    val start_time: Int,
    val status: Int,
    val threshold_amount: String,
    val type: Int
)
