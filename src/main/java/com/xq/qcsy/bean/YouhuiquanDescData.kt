/*
 * Holds a read-only set of start, end, type and validity fields as a Kotlin data class, compared
 * by value.
 */
package com.xq.qcsy.bean

data class YouhuiquanDescData(
    val end_time: Int,
    val end_time_text: String,
    val game_app: String,
    val game_platform: String,
    val start_time: Int,
    val start_time_text: String,
    val type: Int,
    val type_text: String,
    val valid_time: Int,
    val valid_time_text: String,
    val valid_type: Int
)
