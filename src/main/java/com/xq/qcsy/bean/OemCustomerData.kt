/*
 * Holds five immutable customer values, where status, type and is_oem are Int codes.
 */
package com.xq.qcsy.bean

data class OemCustomerData(
    val customer_status: Int,
    val customer_qq: String,
    val is_oem: Int,
    val customer_type: Int,
    val customer_account: String
)
