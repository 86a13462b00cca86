/*
 * Logs the Int result of DownloadStartCoroutine's updateFirstName write; the lambda returns Unit.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val UpdateFirstNameSuccessLogger = { result: Int ->
    LogUtils.logError("updateFirstName", result.toString())
    Unit
}
