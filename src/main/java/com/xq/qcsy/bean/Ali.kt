/*
 * Immutable holder for three strings: an account, a name and a phone.
 */
package com.xq.qcsy.bean

data class Ali(
    val account: String,
    val name: String,
    val phone: String
)
