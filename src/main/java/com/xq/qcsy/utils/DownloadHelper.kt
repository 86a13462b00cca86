package com.xq.qcsy.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import rxhttp.RxHttpPlugins
import java.io.File
import java.io.IOException

/**
 * 游戏下载: fetches one game package at a time into the app's download folder and reports start,
 * progress (0 to 100), failure and the finished file to the listener on the main thread.
 */
object DownloadHelper {

    interface DownloadListener {
        fun onStart()
        fun onProgress(progress: Float)
        fun onError()
        fun onSuccess(fileFullPath: String, length: Long)
    }

    private var listener: DownloadListener? = null
    private var downloading = false
    private var context: Context? = null
    private val calls = HashMap<Int, Call>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setDownloadListener(listener: DownloadListener) {
        this.listener = listener
    }

    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }

    fun isDownloading(): Boolean = downloading

    /**
     * The context whose download folder receives the packages.
     */
    fun attachContext(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Whether the package answers at url.
     */
    suspend fun checkUrl(url: String): Boolean = withContext(Dispatchers.IO) {
        try {
            RxHttpPlugins.getOkHttpClient().newCall(Request.Builder().url(url).head().build()).execute()
                .use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
    }

    fun startDownload(url: String, name: String, id: String, context: Context) {
        attachContext(context)
        downloading = true
        val dir = this.context!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(dir, "$name.apk")
        val call = RxHttpPlugins.getOkHttpClient().newCall(Request.Builder().url(url).build())
        calls[id.toInt()] = call
        mainHandler.post { listener?.onStart() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener?.onError() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body!!
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var read = input.read(buffer)
                                while (read >= 0) {
                                    output.write(buffer, 0, read)
                                    done += read
                                    if (total > 0) {
                                        val progress = done * 100f / total
                                        mainHandler.post { listener?.onProgress(progress) }
                                    }
                                    read = input.read(buffer)
                                }
                            }
                        }
                    }
                    mainHandler.post { listener?.onSuccess(file.absolutePath, file.length()) }
                } catch (e: IOException) {
                    mainHandler.post { listener?.onError() }
                }
            }
        })
    }

    fun finishDownload(id: Int) {
        calls.remove(id)
        downloading = false
    }

    fun cancelDownload(id: Int) {
        calls.remove(id)?.cancel()
        downloading = false
    }

    fun cancelAll() {
        calls.values.forEach { it.cancel() }
        calls.clear()
        downloading = false
    }
}
