/*
 * Holds one user's income figures, with every money amount kept as a string.
 */
package com.xq.qcsy.bean

data class IncomeInfoData(
    val id: Int,
    val income: String,
    val total_income: String,
    val total_withdraw: String,
    val user_id: Int
)
