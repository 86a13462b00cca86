/*
 * Describes one list entry: amount, hand_fee and real_amount as strings, an integer status with
 * its text, a SettleAccount, and each timestamp paired with a text form.
 */
package com.xq.qcsy.bean

data class WithdrewListData(
    val amount: String,
    val created_at: String,
    val created_at_text: String,
    val hand_fee: String,
    val id: Int,
    val order_no: String,
    val real_amount: String,
    val reason: String,
    val settle_account: SettleAccount,
    val status: Int,
    val status_text: String,
    val third_trade_no: String,
    val updated_at: String,
    val updated_at_text: String
)
