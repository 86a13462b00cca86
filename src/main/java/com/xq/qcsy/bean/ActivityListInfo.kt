/*
 * Immutable id, name and icon string, embedded in ActivityListData as game_app_info.
 */
package com.xq.qcsy.bean

data class ActivityListInfo(
    val id: Int,
    val name: String,
    val icon: String
)
