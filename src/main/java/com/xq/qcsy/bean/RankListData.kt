package com.xq.qcsy.bean

/**
 * open_time is an online flag (1 online, 2 offline), not a time.
 */
data class RankListData(
    val id: Int,
    val icon: String,//头像
    val name: String,//平台名
    val tags: List<String>,//标签
    val game_type_id: String,
    var discount_ratio: String,//流水比例%
    val open_time: Int,//是否在线 1在线 2离线
    val game_type: List<String>//游戏类型
)
