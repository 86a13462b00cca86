/*
 * Turns a throwable into user feedback: all three show functions end in a toast of its message,
 * and errorCode reads a server code from ParseException.
 */
package com.xq.qcsy.utils

import rxhttp.wrapper.exception.ParseException

/**
 * 错误提示
 * @param throwable Throwable
 */
fun showError(throwable: Throwable) {
    throwable.message?.let { showToast(it) }
}

@JvmName("showErrorOf")
fun Throwable.showError() {
    showError(this)
}

fun showErrorDialog(throwable: Throwable) {
    showError(throwable)
}

/**
 * 服务端返回的错误码，其他异常返回-1
 */
fun errorCode(throwable: Throwable): Int {
    // A code that is null or not numeric also yields -1.
    return (throwable as? ParseException)?.errorCode?.toIntOrNull() ?: -1
}
