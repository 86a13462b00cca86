/*
 * Immutable record of four integer coupon values: deduction_amount, expire, threshold_amount and
 * type.
 */
package com.xq.qcsy.bean

data class Coupon(
    val deduction_amount: Int,
    val expire: Int,
    val threshold_amount: Int,
    val type: Int
)
