/*
 * Logs a fixed success message after AdapterDownloadListener's onStart reset write, discarding its
 * result.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val DownloadStopSuccessLogger = { _: Int -> LogUtils.logError("2数据更新", "数据更新成功") }
