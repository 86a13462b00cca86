/*
 * Immutable notice record in which several raw fields, such as is_popup and type, come paired with
 * a matching _text string.
 */
package com.xq.qcsy.bean

data class NoticeData(
    val created_at: String,
    val created_at_text: String,
    val id: Int,
    val is_popup: Int,
    val is_popup_text: String,
    val is_read: Int,
    val name: String,
    val top_time: Int,
    val type: Int,
    val type_text: String,
    val updated_at: String,
    val updated_at_text: String
)
