/*
 * One list entry; discount_ratio is its only mutable property, reassignable after construction.
 */
package com.xq.qcsy.bean

data class FllowGameListDataItem(
    val id: Int,
    val icon: String,
    val name: String,
    val tags: List<String>,
    val game_type_id : String,
    var discount_ratio:String,
    val open_time:Int,
    val game_type:List<String>
)
