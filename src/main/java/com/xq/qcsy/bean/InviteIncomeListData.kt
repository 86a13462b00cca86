/*
 * Records one invite income entry: its money amount, the ordering user's mobile, and creation
 * time.
 */
package com.xq.qcsy.bean

data class InviteIncomeListData(
    val created_at: String,
    val created_at_text: String,
    val money: String,
    val order_user_mobile: String
)
