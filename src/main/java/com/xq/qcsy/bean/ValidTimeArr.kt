/*
 * Holds a time span as an integer day count plus hour, minute and second strings.
 */
package com.xq.qcsy.bean

data class ValidTimeArr(
    val day: Int,
    val hour: String,
    val minute: String,
    val second: String
)
