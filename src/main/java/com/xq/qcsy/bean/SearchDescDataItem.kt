/*
 * Immutable record joining a scene number and its text to a list of DescGameApp entries and an id
 * string.
 */
package com.xq.qcsy.bean

data class SearchDescDataItem(
    val game_app: List<DescGameApp>,
    val game_app_ids: String,
    val id: Int,
    val scene: Int,
    val scene_text: String
)
