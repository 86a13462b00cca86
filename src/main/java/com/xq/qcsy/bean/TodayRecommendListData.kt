package com.xq.qcsy.bean

/**
 * count is stored apart from list.size.
 */
data class TodayRecommendListData(

    val list:MutableList<GameApp>,
    val count:Int
)
