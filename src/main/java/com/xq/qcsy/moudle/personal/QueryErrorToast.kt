/*
 * Error handler that ignores the throwable and shows one fixed toast.
 */
package com.xq.qcsy.moudle.personal

import com.xq.qcsy.utils.showToast

val QueryErrorToast: (Throwable) -> Unit = {
    "数据查询失败".showToast()
}
