/*
 * Describes one platform game app with nested app and platform info, download link, level,
 * recharge mode, first- and second-recharge values, and update time in raw and text form.
 */
package com.xq.qcsy.bean

data class PlatformAppInfo(
    val download_url:String,
    val first_recharge_limit:String,
    val first_recharge_start:String,
    val first_recharge_up:String,
    val game_app_id:Int,
    val game_app_info:AppInfo,
    val game_platform_id:Int,
    val game_platform_info:GamePlatformInfo,
    val id:Int,
    val level:Int,
    val name:String,
    val recharge_mode:Int,
    val recharge_mode_txt:String,
    val second_recharge_up:String,
    val third_id:String,
    val updated_at:String,
    val updated_at_text:String
)
