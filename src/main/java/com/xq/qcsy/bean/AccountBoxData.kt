/*
 * One bound game account, with its app id, name, icon and creation time.
 */
package com.xq.qcsy.bean

data class AccountBoxData(
    val game_account: String,
    val game_platform_app_id: Int,
    val created_at: String,
    val game_platform_app_name: String,
    val icon: String
)
