/*
 * Immutable holder for one game's details: ids, icon, images, intro, tags, type text, discount
 * ratio text and a numeric follow field.
 */
package com.xq.qcsy.bean

data class GameTopDetilData(
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val images: List<String>,
    val intro: String,
    val name: String,
    val same_game_app: String,
    val tags: List<String>,
    val game_type_text: String,
    val discount_ratio: String,
    val is_follow: Int,
    val game_service_text: String,
)
