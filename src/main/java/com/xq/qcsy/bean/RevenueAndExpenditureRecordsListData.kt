/*
 * Immutable record with ten non-null properties; amount and after_balance are strings, not numeric
 * types.
 */
package com.xq.qcsy.bean

data class RevenueAndExpenditureRecordsListData(
    val after_balance: String,
    val amount: String,
    val created_at: String,
    val created_at_text: String,
    val id: Int,
    val order_no: String,
    val remark: String,
    val scene: Int,
    val scene_text: String,
    val user_id: Int
)
