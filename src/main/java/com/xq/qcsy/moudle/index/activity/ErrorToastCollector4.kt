package com.xq.qcsy.moudle.index.activity

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * error must carry a message; a null message throws instead of toasting.
 */
class ErrorToastCollector4 {
    suspend fun handleError(collector: FlowCollector<String>, error: Throwable) {
        showToast(error.message!!)
    }
}
