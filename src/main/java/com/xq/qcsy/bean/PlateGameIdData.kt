/*
 * Holds a single integer id in an immutable data class.
 */
package com.xq.qcsy.bean

data class PlateGameIdData(
    val game_platform_app_id: Int
)
