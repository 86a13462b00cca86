/*
 * Links a service entry to its app id, keeping open and creation times as strings.
 */
package com.xq.qcsy.bean

data class GameServiceInfo(
    val created_at: String,
    val game_app_id: Int,
    val id: Int,
    val open_time: String
)
