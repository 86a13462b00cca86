/*
 * Holds a wallet record: a string balance, an integer id and a string user id.
 */
package com.xq.qcsy.bean

data class WalletInfoData(
    val balance: String,
    val id: Int,
    val user_id: String
)
