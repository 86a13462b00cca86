/*
 * Pairs an app's id and name with a platform id and the full platform record.
 */
package com.xq.qcsy.bean

data class GameRechargePlatformAppInfo(
    val game_platform_id: Int,
    val game_platform_info: GameRechargePlatformInfo,
    val id: Int,
    val name: String
)
