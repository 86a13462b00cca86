package com.xq.qcsy.moudle.classify.activity

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GameDetilFlowErrorToastC(){
    /**
     * Shows the error message as a toast when the error has one.
     */
    suspend fun collectError(collector: FlowCollector<*>, error: Throwable) {
        error.message?.showToast()
    }
}
