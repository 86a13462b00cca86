// Stand-in for RxHttp's rxhttp.wrapper.utils.UriUtil (not served): finds a MediaStore row by file
// name and relative path.
@file:JvmName("UriUtil")

package rxhttp.wrapper.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The row of this collection named [filename] under [relativePath], or null when there is none. */
fun Uri.query(context: Context, filename: String?, relativePath: String?): Uri? {
    if (filename.isNullOrEmpty() || relativePath.isNullOrEmpty()) return null
    // MediaStore keeps relative paths without a leading and with a trailing slash
    val path = relativePath.removePrefix("/").let { if (it.endsWith("/")) it else "$it/" }
    return context.contentResolver.query(
        this, arrayOf(MediaStore.MediaColumns._ID),
        "${MediaStore.MediaColumns.RELATIVE_PATH}=? AND ${MediaStore.MediaColumns.DISPLAY_NAME}=?",
        arrayOf(path, filename), null
    )?.use { if (it.moveToFirst()) ContentUris.withAppendedId(this, it.getLong(0)) else null }
}
