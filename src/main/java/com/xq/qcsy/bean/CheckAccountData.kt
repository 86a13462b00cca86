/*
 * Immutable holder for a single integer check_status, with value-based equality and copy.
 */
package com.xq.qcsy.bean

data class CheckAccountData(
    val check_status: Int
)
