/*
 * Immutable report summary holding a subset of ReportDetilData's fields, including the same nested
 * ReportGameAppInfo.
 */
package com.xq.qcsy.bean

data class ReportDiscountListData(
    val created_at: String,
    val created_at_text: String,
    val game_app_id: Int,
    val game_app_info: ReportGameAppInfo,
    val id: Int,
    val reason: String,
    val status: Int,
    val status_text: String
)
