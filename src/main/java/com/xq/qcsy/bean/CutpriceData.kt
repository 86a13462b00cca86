package com.xq.qcsy.bean

/**
 * Carries a single integer id and no other data.
 */
data class CutpriceData(
    val id: Int
)
