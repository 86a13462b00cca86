/*
 * Holds a single name and value string pair.
 */
package com.xq.qcsy.bean

data class XieYiData(
    val name: String,
    val value: String
)
