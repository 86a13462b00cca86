/*
 * Shaped like a Flow catch handler; shows the error in a dialog and ignores the collector.
 */
package com.xq.qcsy.moudle.index

import com.xq.qcsy.utils.showErrorDialog
import kotlinx.coroutines.flow.FlowCollector

suspend fun ErrorDialogHandlerThree(l: FlowCollector<*>,error: Throwable) {
    showErrorDialog(error)
}
