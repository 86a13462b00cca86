/*
 * Bundles balance and income strings with a Config, description lines, and whether a settle
 * account is set.
 */
package com.xq.qcsy.bean

data class WithDrawConfigData(
    val balance: String,
    val config: Config,
    val config_descr: List<String>,
    val income: String,
    val is_set_settle_account: Boolean
)
