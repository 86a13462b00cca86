/*
 * Success callback that ignores the row count and logs a fixed line.
 */
package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

internal object DataUpdateSuccessCountLogger : (Int) -> Unit {
    override fun invoke(rows: Int) {
        LogUtils.logError("2数据更新", "数据更新成功")

    }
}
