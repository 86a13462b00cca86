/*
 * Holds one notice's fields as immutable values, and the times, popup flag and type each come
 * paired with a separate text form.
 */
package com.xq.qcsy.bean

data class NoticeDetilData(
    val content: String,
    val created_at: String,
    val created_at_text: String,
    val id: Int,
    val is_popup: Int,
    val is_popup_text: String,
    val name: String,
    val type: Int,
    val type_text: String,
    val updated_at: String,
    val updated_at_text: String
)
