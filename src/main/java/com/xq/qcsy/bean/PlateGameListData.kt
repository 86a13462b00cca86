/*
 * Carries one listing's fields as a data class; most are read-only strings and integers.
 */
package com.xq.qcsy.bean

/**
 * select and isdownloading are var, so changing them alters equals and hashCode for that instance.
 */
data class PlateGameListData(
    val app_game_icon: String,
    val download_url: String,
    val first_recharge_up: String,
    val first_recharge_start: String,
    val first_recharge_limit: String,
    val game_app_id: Int,
    val game_platform_id: Int,
    val id: Int,
    val level: Int,
    var select: Int,
    var isdownloading: Boolean,
    val min_recharge_up: String,
    val is_check_send_mark: Int,
    val game_status: Int,
    val h5_link: String,
    val name: String,
    val platform_icon: String,
    val platform_name: String,
    val recharge_mode: Int,
    val second_recharge_up: String
)
