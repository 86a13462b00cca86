/*
 * Logs a fixed failure message when AdapterDownloadListener's completed-status write fails,
 * ignoring the error.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val DownloadStatusErrorLogger = { _: Throwable -> LogUtils.logError("2-1数据更新", "数据更新失败") }
