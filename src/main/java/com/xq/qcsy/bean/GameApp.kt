/*
 * Holds one game entry's fields, with type, tags and both discount ratios kept as strings.
 */
package com.xq.qcsy.bean

data class GameApp(
    var discount_ratio: String,
    val open_time: Int,
    val game_type_id: String,
    val game_type: List<String>,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>,
    val same_game_app:String,
    val search_id: Int,
    val market_discount_ratio:String
)
