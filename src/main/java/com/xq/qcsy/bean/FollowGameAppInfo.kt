/*
 * Flat record whose tags are a single String, not a list.
 */
package com.xq.qcsy.bean

data class  FollowGameAppInfo(
    val game_type_id: String,
     val  icon :String,
     val id : Int,
     val name :String,
     val tags : String
)
