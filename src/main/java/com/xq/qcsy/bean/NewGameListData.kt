/*
 * Immutable record for one game in a list, with its name, icon, tags, type text, discount, service
 * text and creation time.
 */
package com.xq.qcsy.bean

/**
 * Generated equals and copy cover every field, including the Boolean type.
 */
data class NewGameListData(
    val created_at: String,
    val created_at_text: String,
    val discount_ratio: String,
    val game_service_text: String,
    val game_type_id: String,
    val game_type_text: String,
    val icon: String,
    val type: Boolean,
    val id: Int,
    val name: String,
    val same_game_app: String,
    val tags: List<String>
)
