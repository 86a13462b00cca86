/*
 * Immutable full view of one report, with reason, contact, images, two discount strings, status
 * and timestamps; equality also compares the nested ReportGameAppInfo field by field.
 */
package com.xq.qcsy.bean

data class ReportDetilData(
    val contact: String,
    val created_at: String,
    val created_at_text: String,
    val first_discount: String,
    val game_app_id: Int,
    val game_app_info: ReportGameAppInfo,
    val id: Int,
    val images: List<String>,
    val platform_name: String,
    val reason: String,
    val second_discount: String,
    val status: Int,
    val status_text: String,
    val updated_at: String,
    val updated_at_text: String
)
