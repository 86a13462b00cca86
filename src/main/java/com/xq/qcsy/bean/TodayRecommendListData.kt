package com.xq.qcsy.bean

/**
 * Entries may be null; count is stored apart from list.size.
 */
data class TodayRecommendListData(

    val list:MutableList<GameApp?>,
    val count:Int
)
