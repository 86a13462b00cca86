package com.xq.qcsy.moudle.index.activity

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * An error without a message toasts its description instead.
 */
class ErrorToastCollector {
    suspend fun handleError(collector: FlowCollector<String>, error: Throwable) {
        showToast(error.message ?: error.toString())
    }
}
