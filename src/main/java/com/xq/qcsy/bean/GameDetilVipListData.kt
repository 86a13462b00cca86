/*
 * Holds one named, priced entry for a game app, with the price kept as a string.
 */
package com.xq.qcsy.bean

data class GameDetilVipListData(
    val game_app_id: Int,
    val game_app_info: ActivityListInfo,
    val id: Int,
    val name: String,
    val price: String
)
