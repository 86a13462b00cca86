/*
 * Holds one record's amounts, identifiers, time windows, stock and validity settings as a Kotlin
 * data class, with each Int time field paired with a ready-made text form.
 */
package com.xq.qcsy.bean

/**
 * is_receive is the only var, so it can be changed after construction; because data-class equals
 * and hashCode include it, changing it alters both.
 */
data class YouhuiquanData(
    val deduction_amount: String,
    val end_time: Int,
    val end_time_text: String,
    val game_app_id: String,
    val game_platform_id: String,
    val id: Int,
    val name: String,
    val promote_id: String,
    val receive_end_time: Int,
    val receive_end_time_text: String,
    val receive_start_time: Int,
    val receive_start_time_text: String,
    val start_time: Int,
    val start_time_text: String,
    val stock: Int,
    val threshold_amount: String,
    val type: Int,
    val type_text: String,
    val valid_time: Int,
    val valid_time_text: String,
    val valid_time_arr: ValidTimeArr,
    val valid_type: Int,
    val valid_type_text: String,
    var is_receive:Int
)
