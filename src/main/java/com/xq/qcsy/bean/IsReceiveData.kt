/*
 * Wraps a single integer flag, is_received, in one data object.
 */
package com.xq.qcsy.bean

data class IsReceiveData(
    val is_received: Int
)
