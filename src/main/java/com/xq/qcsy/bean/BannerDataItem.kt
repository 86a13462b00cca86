/*
 * Immutable record of one banner entry: integer id and open_time, list-valued tags and game_type,
 * all other fields strings.
 */
package com.xq.qcsy.bean

data class BannerDataItem(
    val id: Int,
    val icon: String,
    val name: String,
    val tags: List<String>,
    val game_type_id: String,
    val discount_ratio: String,
    val open_time: Int,
    val game_type: List<String>,
    val banner_icon:String,
    val banner_name:String
)
