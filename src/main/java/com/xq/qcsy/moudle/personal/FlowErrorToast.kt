/*
 * Flow error handler that toasts the cause's message, or its toString when there is no message.
 */
package com.xq.qcsy.moudle.personal

import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

val FlowErrorToast: suspend FlowCollector<*>.(Throwable) -> Unit = { cause ->
    (cause.message ?: cause.toString()).showToast()
}
