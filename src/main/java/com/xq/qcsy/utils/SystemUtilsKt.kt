package com.xq.qcsy.utils

import android.content.Context

/**
 * 检查手机上是否安装了指定的软件
 *
 * @receiver 上下文
 * @param appName 应用包名
 * @return 是否安装软件
 */
fun Context.isAppInstalled(appName: String): Boolean {
    //获取packageManager
    val packageManager = packageManager
    //该包名存在启动入口即视为已安装
    return packageManager.getLaunchIntentForPackage(appName) != null

}
