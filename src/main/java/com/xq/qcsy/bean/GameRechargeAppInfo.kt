/*
 * Carries an app's numeric id, name and icon string as one immutable value.
 */
package com.xq.qcsy.bean

data class GameRechargeAppInfo(
    val icon: String,
    val id: Int,
    val name: String
)
