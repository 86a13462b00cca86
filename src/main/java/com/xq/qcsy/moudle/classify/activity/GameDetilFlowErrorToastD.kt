package com.xq.qcsy.moudle.classify.activity

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GameDetilFlowErrorToastD(){
    /**
     * Shows the error message as a toast, or the error's description when the message is null.
     */
    suspend fun collectError(collector: FlowCollector<*>, error: Throwable) {
        (error.message ?: error.toString()).showToast()
    }
}
