/*
 * Holds one page of list items together with its count and paging fields.
 */
package com.xq.qcsy.base

data class BaseListResponseData<out T>(
    val count: Int,
    val list: List<T>,
    val total_page: Int,
    val page: Int,
    val search_id: Int
)
