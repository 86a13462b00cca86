/*
 * Order result carrying a status code, order number and pay_extend string.
 */
package com.xq.qcsy.bean

data class CreatOrderData(
    val status: Int,
    val pay_extend: String,
    val order_no: String
)
