/*
 * Flow error handler that shows the error via showError and emits nothing to the collector.
 */
package com.xq.qcsy.moudle.index.activity

import com.xq.qcsy.utils.showError
import kotlinx.coroutines.flow.FlowCollector

class ErrorDialogCollector {
    suspend fun handleError(collector: FlowCollector<Any?>, error: Throwable) {
        error.showError()
    }
}
