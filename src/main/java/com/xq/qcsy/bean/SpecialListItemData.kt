/*
 * Immutable record with an id, name, image string and a string of game app ids.
 */
package com.xq.qcsy.bean

data class SpecialListItemData(
    val game_app_ids: String,
    val id: Int,
    val image: String,
    val name: String
)
