/*
 * Holds a protocol's name and URL alongside a telecom string, all immutable.
 */
package com.xq.qcsy.bean

data class OneKeyXieYiData(
    val protocolName: String,
    val protocolUrl: String,
    val telecom: String
)
