/*
 * Immutable value holder for a game app's icon, id, name and discount ratio.
 */
package com.xq.qcsy.bean

data class GameAppInfoData(
    val icon: String,
    val id: Int,
    val discount_ratio: String,
    val name: String
)
