package com.xq.qcsy.moudle.classify.activity

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GameDetilFlowErrorToastC(){
    /**
     * Shows the error message as a toast; the message must not be null.
     */
    suspend fun collectError(collector: FlowCollector<*>, error: Throwable) {
        error.message!!.showToast()
    }
}
