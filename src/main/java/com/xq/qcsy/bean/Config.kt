/*
 * Immutable record whose six limit, range, rate and description fields are all stored as strings.
 */
package com.xq.qcsy.bean

data class Config(
    val day_total_limit: String,
    val descr: String,
    val max: String,
    val min: String,
    val month_fee_count: String,
    val rate: String
)
