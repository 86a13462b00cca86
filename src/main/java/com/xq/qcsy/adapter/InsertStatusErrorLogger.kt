/*
 * Logs a fixed failure message when InsertDownloadListener's completed-status write fails.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val InsertStatusErrorLogger = { _: Throwable -> LogUtils.logError("0数据更新", "数据更新失败") }
