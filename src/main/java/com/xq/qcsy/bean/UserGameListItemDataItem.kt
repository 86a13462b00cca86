/*
 * Immutable record of one game entry holding two Int ids, name and icon strings, and two recharge
 * values kept as strings.
 */
package com.xq.qcsy.bean

data class UserGameListItemDataItem(
    val app_game_icon: String,
    val first_recharge_up: String,
    val id: Int,
    val game_app_id: Int,
    val name: String,
    val platform_icon: String,
    val platform_name: String,
    val second_recharge_up: String
)
