/*
 * Failure callback that ignores the throwable and logs a fixed line.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal object DataUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtils.logError("2-1数据更新", "数据更新失败")

    }
}
