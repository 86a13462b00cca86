package com.xq.qcsy.utils

import android.content.Context
import com.xq.qcsy.application.QinCaiGameApplication

/**
 * 全局Application上下文
 */
val appContext: Context
    @JvmName("appContext") get() = QinCaiGameApplication.appContext

val applicationContext: Context
    get() = QinCaiGameApplication.appContext

fun getAppContext(): Context {
    return QinCaiGameApplication.appContext
}
