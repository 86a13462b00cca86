/*
 * Carries two strings, error and discount, as one immutable data object.
 */
package com.xq.qcsy.bean

data class UnLockData(
    val error: String,
    val discount: String
)
