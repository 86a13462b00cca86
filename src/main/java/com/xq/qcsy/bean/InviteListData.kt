/*
 * Describes one invited user, with profile details, creation time and an integer depth.
 */
package com.xq.qcsy.bean

data class InviteListData(
    val avatar: String,
    val created_at: String,
    val created_at_text: String,
    val depth: Int,
    val id: Int,
    val mobile: String,
    val nickname: String
)
