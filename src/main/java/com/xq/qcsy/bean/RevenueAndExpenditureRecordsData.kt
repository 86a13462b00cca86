/*
 * Wraps one page of income and expense records with a total count and a page count.
 */
package com.xq.qcsy.bean

data class RevenueAndExpenditureRecordsData(
    val count: Int,
    val list: List<RevenueAndExpenditureRecordsListData>,
    val total_page: Int
)
