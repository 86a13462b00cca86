/*
 * Record for one game entry, in which only discount_ratio is var and can change after
 * construction.
 */
package com.xq.qcsy.bean

data class NewGameItemData(
    val created_at: String,
    var discount_ratio: String,
    val open_time: Int,
    val game_type_id: String,
    val game_type: List<String>,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>
)
