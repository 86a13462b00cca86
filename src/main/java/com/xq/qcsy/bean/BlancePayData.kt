package com.xq.qcsy.bean

/**
 * A payment record with a numeric id, an order number string and an integer status code.
 */
data class BlancePayData(
    val id: Int,
    val order_no: String,
    val status: Int
)
