/*
 * Immutable icon, id and name nested inside both report classes.
 */
package com.xq.qcsy.bean

data class ReportGameAppInfo(
    val icon: String,
    val id: Int,
    val name: String
)
