/*
 * Holds a topic with its TopicApp list and a separate count field.
 */
package com.xq.qcsy.bean

data class TopicData(
    val content: String,
    val game_app: MutableList<TopicApp>,
    val game_app_ids: String,
    val image: String,
    val name: String,
    val status: Int,
    val count:Int
)
