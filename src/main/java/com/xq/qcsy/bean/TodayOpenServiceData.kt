/*
 * Holds one game entry; only discount_ratio is var, so callers may overwrite it.
 */
package com.xq.qcsy.bean

data class TodayOpenServiceData(
    var discount_ratio: String,
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>,
    val open_time: Int,
    val game_type:MutableList<String>
)
