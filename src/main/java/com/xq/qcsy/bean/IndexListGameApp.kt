/*
 * Describes one game shown in a list; only discount_ratio can be reassigned after construction.
 */
package com.xq.qcsy.bean

data class IndexListGameApp(
    var discount_ratio: String,
    val game_type: List<String>,
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val name: String,
    val open_time: Int,
    val tags: List<String>
)
