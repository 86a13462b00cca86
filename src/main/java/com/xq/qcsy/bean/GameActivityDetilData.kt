/*
 * Holds one activity record linked to a game app through game_app_id and a nested
 * ActivityListInfo, with each timestamp paired with a text field.
 */
package com.xq.qcsy.bean

data class GameActivityDetilData(
    val created_at: String,
    val created_at_text: String,
    val game_app_id: Int,
    val game_app_info: ActivityListInfo,
    val id: Int,
    val content: String,
    val name: String,
    val updated_at: String,
    val updated_at_text: String
)
