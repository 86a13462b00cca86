package com.xq.qcsy.moudle.index

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shaped like a Flow catch handler; toasts only the message, which must be non-null.
 */
suspend fun ToastErrorHandlerTwo(l: FlowCollector<*>,error: Throwable) {
    showToast(error.message!!)
}
