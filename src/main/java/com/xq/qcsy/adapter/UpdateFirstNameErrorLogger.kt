/*
 * Logs the Throwable's text; the trailing Unit makes the lambda return Unit.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val UpdateFirstNameErrorLogger = { throwable: Throwable ->
    LogUtils.logError("updateFirstNameerror", throwable.toString())
    Unit
}
