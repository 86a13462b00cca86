/*
 * Pairs an integer count with a list of FllowGameListDataItem entries.
 */
package com.xq.qcsy.bean

data class  FllowGameListData(
    val count: Int,
    val list: List<FllowGameListDataItem>
)
