package com.xq.qcsy.adapter

import com.xq.qcsy.utils.LogUtils

/**
 * 插入成功回调
 */
val InsertSuccessCallback = { result: Long ->
    LogUtils.logError("0数据插入", "数据插入成功")
}
