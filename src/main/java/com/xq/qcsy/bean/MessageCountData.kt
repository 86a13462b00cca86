/*
 * Holds two integer counts, message and notice, with value-based equality.
 */
package com.xq.qcsy.bean

data class MessageCountData(
    val message: Int,
    val notice: Int
)
