/*
 * Carries a platform's integer id, name and icon string as one immutable value.
 */
package com.xq.qcsy.bean

data class GamePlatformInfo(
    val icon: String,
    val id: Int,
    val name: String
)
