/*
 * Holds one game in a topic, with the same fields as TodayOpenServiceData.
 */
package com.xq.qcsy.bean

data class TopicApp(
    val id: Int,
    val icon: String,
    val name: String,
    val tags: List<String>,
    val game_type_id: String,
    var discount_ratio: String,
    val open_time: Int,
    val game_type: MutableList<String>
)
