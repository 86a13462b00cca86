/*
 * Gives RxHttp the Uri to write a download to. From Android 10 on, it looks up a MediaStore
 * Downloads entry with this fileName under relativePath and inserts one only when none exists. On
 * older versions it builds a file Uri under external storage. query runs the same lookup.
 */
package com.xq.qcsy.factory

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File

import okhttp3.Response

import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.utils.query

/**
 * 自定义 Factory 的写法
 *
 * android 10 后用 MediaStore
 * 版本小于 Android 10 的用 Environment.getExternalStorageDirectory()
 *
 */
class Android10DownloadFactory
@JvmOverloads
constructor(context: Context, private val fileName: String, private val relativePath: String = Environment.DIRECTORY_DOWNLOADS) : UriFactory(context) {

    override fun insert(response: Response): Uri {
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //重载前,先查找是否有同名文件存在,如存在,则返回该文件Uri
            uri = getDownloadsUri().query(context, fileName, relativePath)
                    ?: ContentValues().run {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        // With no body or no content type, the nullable toString yields the text
                        // "null".
                        put(MediaStore.MediaColumns.MIME_TYPE, response.body?.contentType().toString())
                        context.contentResolver.insert(getDownloadsUri(), this)
                    }
        } else {
            // For example, relativePath Download and fileName a.apk give <external
            // storage>/Download/a.apk, and no MediaStore row is made.
            uri = Uri.fromFile(File("${Environment.getExternalStorageDirectory()}/$relativePath/$fileName"))
        }
        // Reached only when the resolver insert returned null, which fails the download.
        return uri ?: throw NullPointerException("Uri insert failed. Try changing filename")
    }

    // Same target as insert but never inserts, so from Q on the result can be null.
    override fun query(): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDownloadsUri().query(context, fileName, relativePath)
        } else {
            Uri.fromFile(File("${Environment.getExternalStorageDirectory()}/$relativePath/$fileName"))
        }
    }

    // MediaStore.Downloads exists only from Q on, so the callers above call this only after the
    // SDK check.
    fun getDownloadsUri(): Uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI

}
