/*
 * Immutable coupon record: amounts are strings, and the end time is held both as an Int and as
 * text.
 */
package com.xq.qcsy.bean

data class UserCoupon(
    val deduction_amount: String,
    val end_time: Int,
    val end_time_text: String,
    val id: Int,
    val name: String,
    val threshold_amount: String,
    val type: Int,
    val type_text: String
)
