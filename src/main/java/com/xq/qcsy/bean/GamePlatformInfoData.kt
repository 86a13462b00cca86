/*
 * Has the same three fields as GamePlatformInfo but is a distinct type, so the two never compare
 * equal.
 */
package com.xq.qcsy.bean

data class GamePlatformInfoData(
    val icon: String,
    val id: Int,
    val name: String
)
