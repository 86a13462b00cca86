/*
 * Logs a fixed success message after AdapterDownloadListener's completed-status write, ignoring
 * the result.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val DownloadStatusSuccessLogger = { _: Int -> LogUtils.logError("2-1数据更新", "数据更新成功") }
