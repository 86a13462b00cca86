/*
 * Deletes the local file that a URI string's path points to. Returns true only when it existed as
 * a regular file and File.delete succeeded.
 */
package com.xq.qcsy.utils

import android.net.Uri

import java.io.File

object FileUtils {
    // 删除文件 传入文件Uri
    fun deleteFile(uri: String): Boolean {
        var flag = false
        // 获取文件路径的方法
        val file: File? = Uri.parse(uri).path?.let { File(it) }
        LogUtils.logError("FileUtils", "$file")
        // 路径为文件且不为空则进行删除
        if (file!!.exists() && file!!.isFile) {
            LogUtils.logError("FileUtils", "删除成功")
            flag = file!!.delete()
        } else {
            LogUtils.logError("FileUtils", "删除失败")
        }

        return flag
    }
}
