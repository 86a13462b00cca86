/*
 * Describes one game app offered on a platform as an immutable value: integer ids sit beside
 * nested app and platform objects, and every first_ and second_recharge_ value is kept as a
 * String.
 */
package com.xq.qcsy.bean

/**
 * All properties are read-only and non-null, and recharge_mode and updated_at each come paired
 * with a text form.
 */
data class GamePlatformAppInfoData(
    val divide: Int,
    val download_url: String,
    val first_recharge_cost: String,
    val first_recharge_limit: String,
    val first_recharge_start: String,
    val first_recharge_up: String,
    val game_app_id: Int,
    val game_app_info: QuickGameAppInfo,
    val game_platform_id: Int,
    val game_platform_info: QuickGamePlatformInfoData,
    val id: Int,
    val level: Int,
    val account_search: String,
    val name: String,
    val recharge_mode: Int,
    val recharge_mode_txt: String,
    val remark: String,
    val second_recharge_cost: String,
    val second_recharge_up: String,
    val updated_at: String,
    val updated_at_text: String
)
