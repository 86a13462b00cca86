package com.xq.qcsy.bean

/**
 * Game account details: service, password, role, account and a mutable list of image strings.
 */
data class GameAccountInfo(
    val service: String,
    val password: String,
    val role: String,
    val account: String,
    val images: MutableList<String>
)
