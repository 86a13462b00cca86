/*
 * Holds step_money as an Int, while discount_up and limit stay strings.
 */
package com.xq.qcsy.bean

data class StepDiscountData(
    val step_money: Int,
    val discount_up: String,
    val limit: String
)
