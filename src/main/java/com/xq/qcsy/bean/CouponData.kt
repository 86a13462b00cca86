/*
 * Holds one coupon record, pairing its numeric time, status and type fields with text forms.
 */
package com.xq.qcsy.bean

/**
 * Money amounts such as deduction_amount stay strings, not numbers.
 */
data class CouponData(
    val deduction_amount: String,
    val end_time: Int,
    val end_time_text: String,
    val game_app_id: String,
    val game_platform_id: String,
    val id: Int,
    val name: String,
    val start_time: Int,
    val start_time_text: String,
    val status: Int,
    val status_text: String,
    val threshold_amount: String,
    val type: Int,
    val type_text: String,
    val user_id: Int
)
