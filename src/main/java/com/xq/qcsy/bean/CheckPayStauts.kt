/*
 * Immutable record pairing the order_no string with the integer status and platform_game_id.
 */
package com.xq.qcsy.bean

data class CheckPayStauts(
    val order_no: String,
    val status: Int,
    val platform_game_id: Int
)
