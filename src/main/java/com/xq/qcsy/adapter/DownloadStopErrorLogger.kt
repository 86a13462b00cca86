/*
 * Logs a fixed failure message when AdapterDownloadListener's onStart reset write fails.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val DownloadStopErrorLogger = { _: Throwable -> LogUtils.logError("2数据更新", "数据更新失败") }
