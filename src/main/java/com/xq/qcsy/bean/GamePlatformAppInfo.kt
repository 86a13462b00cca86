/*
 * Immutable record tying a platform app to its game app and platform, nesting GameAppInfoData and
 * GamePlatformInfo beside their ids.
 */
package com.xq.qcsy.bean

data class GamePlatformAppInfo(
    val first_recharge_up: String,
    val second_recharge_up: String,
    val game_app_id: Int,
    val game_app_info: GameAppInfoData,
    val game_platform_id: Int,
    val game_platform_info: GamePlatformInfo,
    val id: Int,
    val name: String
)
