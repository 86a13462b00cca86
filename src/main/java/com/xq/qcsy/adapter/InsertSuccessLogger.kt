/*
 * Logs a fixed success message after InsertDownloadListener's completed-status write, ignoring the
 * count.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal val InsertSuccessLogger = { _: Int -> LogUtils.logError("0数据更新", "数据更新成功") }
