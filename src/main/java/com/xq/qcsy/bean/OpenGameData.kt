/*
 * Pairs a game's open time with its text form, plus its ids and name.
 */
package com.xq.qcsy.bean

data class OpenGameData(
    val game_app_id: Int,
    val id: Int,
    val name: String,
    val open_time: String,
    val open_time_text: String
)
