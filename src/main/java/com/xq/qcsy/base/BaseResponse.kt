/*
 * Generic immutable wrapper pairing a T payload with a status code, message and timestamp.
 */
package com.xq.qcsy.base

data class BaseResponse<T>(
    val code: Int,
    val data: T,
    val message: String,
    val timestamp: Int
)
