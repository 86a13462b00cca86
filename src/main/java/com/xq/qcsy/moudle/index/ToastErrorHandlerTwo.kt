package com.xq.qcsy.moudle.index

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shaped like a Flow catch handler; toasts the message, or the error's description when it is null.
 */
suspend fun ToastErrorHandlerTwo(l: FlowCollector<*>,error: Throwable) {
    showToast(error.message ?: error.toString())
}
