/*
 * Wraps a single non-null ali property of type Ali.
 */
package com.xq.qcsy.bean

data class SettleAccount(
    val ali: Ali
)
