/*
 * Describes one platform game entry: ids, name, download link, recharge mode and recharge limits,
 * with nested platform info.
 */
package com.xq.qcsy.bean

data class PlateformGameListData(
    val download_url:String,
    val first_recharge_up:String,
    val game_app_id:Int,
    val game_platform_id:Int,
    val game_platform_info:GamePlatformInfoData,
    val id:Int,
    val name:String,
    val recharge_mode:Int,
    val recharge_mode_txt:String,
    val second_recharge_up:String
)
