/*
 * Immutable holder of a single string token, compared by value.
 */
package com.xq.qcsy.bean

data class UpdatePhoneConfirmData(
    val _token: String
)
