/*
 * Groups one account's login, password, role, service and image strings as read-only values.
 */
package com.xq.qcsy.bean

data class GameRechargeAccountInfo(
    val account: String,
    val images: String,
    val password: String,
    val role: String,
    val service: String
)
