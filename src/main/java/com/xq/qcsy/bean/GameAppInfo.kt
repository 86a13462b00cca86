/*
 * Holds a game's summary fields, giving the type both as an id string and as text.
 */
package com.xq.qcsy.bean

data class GameAppInfo(
    val discount_ratio: String,
    val game_service_text: String,
    val game_type_id: String,
    val game_type_text: String,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>
)
