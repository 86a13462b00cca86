/*
 * Immutable record tying a user id to a game platform app id and its nested info, with a status
 * code, status text and timestamps.
 */
package com.xq.qcsy.bean

data class MyGameListData(
    val created_at: String,
    val created_at_text: String,
    val game_platform_app_id: Int,
    val game_platform_app_info: GamePlatformAppInfo,
    val id: Int,
    val status: Int,
    val status_text: String,
    val updated_at: String,
    val updated_at_text: String,
    val user_id: Int
)
