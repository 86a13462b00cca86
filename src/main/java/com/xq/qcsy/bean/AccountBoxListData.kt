/*
 * Wraps a list of account entries with a separate count.
 */
package com.xq.qcsy.bean

data class AccountBoxListData(
    val list: List<AccountBoxData>,
    val count: Int
)
