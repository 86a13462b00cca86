/*
 * Immutable holder of an app's icon, numeric id and name.
 */
package com.xq.qcsy.bean

data class QuickGameAppInfo(
    val icon: String,
    val id: Int,
    val name: String
)
