/*
 * Reads this app's own version code and version name from PackageManager. Each call looks up the
 * package info again, with flags 0.
 */
package com.xq.qcsy.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object SystemUtils {

    /**
     * 获取版本号
     * @param context 上下文
     * @return 当前应用的版本号
     */
    fun getVersionCode(context: Context): String {
        val manager: PackageManager = context.packageManager
        val info: PackageInfo = manager.getPackageInfo(context.packageName, 0)
        // The Int field is returned as text, e.g. 12 becomes "12".
        return info.versionCode.toString()
    }

    /**
     * 获取版本名字
     * @param context 上下文
     * @return 当前应用的版本名字
     */
    fun getVersionName(context: Context): String {
        val manager: PackageManager = context.packageManager
        val info: PackageInfo = manager.getPackageInfo(context.packageName, 0)
        // Calling toString() on a null versionName yields the text "null".
        return info.versionName.toString()
    }
}
