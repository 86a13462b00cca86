/*
 * Holds an order's integer id, order_no string and integer status code.
 */
package com.xq.qcsy.bean

data class GameRechargeOrderData(
    val id: Int,
    val order_no: String,
    val status: Int
)
