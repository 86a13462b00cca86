/*
 * Wraps a single token string, the only value this class carries.
 */
package com.xq.qcsy.bean

data class OneKeyData(
    val token: String
)
