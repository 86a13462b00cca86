/*
 * Connects download events for one game row to the row's two progress widgets and to its record in
 * the apk info table, keyed by data.id. onStart writes a reset status. onProgress keeps the button
 * hidden while both widgets follow the percentage. onSuccess marks the download finished in
 * DownloadHelper, restores the button, opens the file and stores the finished status with the file
 * path. onError clears the shared downloading flag and cancels the download;
 * DownloadStartCoroutine installs this listener.
 */
package com.xq.qcsy.adapter

import android.view.View
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.utils.DownLoadUtil
import com.xq.qcsy.utils.DownloadHelper
import com.xq.qcsy.utils.LogUtils

/**
 * 适配器下载监听器
 */
internal class AdapterDownloadListener(
    private val database: AppDatabase,
    private val data: PlateGameListData,
    private val holder: GameDetilDownloadAdapter.GameDetilDownloadViewHolder,
    private val adapter: GameDetilDownloadAdapter
) : DownloadHelper.DownloadListener {

    companion object {
        /**
         * 打开已下载的文件
         */
        @JvmStatic
        private fun openDownloadedFile(adapter: GameDetilDownloadAdapter, fileFullPath: String) {
            DownLoadUtil.openFile(adapter.context, fileFullPath)
        }
    }

    override fun onStart() {
        // Writes both flags as false and an empty string for this id, the opposite of the values
        // onSuccess writes.
        DatbaseHelper.subscribeDbResult(
            database.apkInfoDao().updatadownloadstatus(false, false, "", data.id),
            onSuccess = { DownloadStopSuccessLogger(it) },
            onFailed = { DownloadStopErrorLogger(it) }
        )
    }

    override fun onProgress(progress: Float) {
        holder.binding.download.visibility = View.GONE
        // toInt truncates, so a progress of 57.9 shows as 57 on both widgets.
        holder.binding.horiProgress.setProgress(progress.toInt())
        holder.binding.download.setProgress(progress.toInt())
        LogUtils.logError("DownloadHelper", progress.toInt().toString())
    }

    override fun onSuccess(fileFullPath: String, size: Long) {
        val downloadHelper = DownloadHelper
        downloadHelper.finishDownload(data.id)
        holder.binding.horiProgress.progress = 100
        holder.binding.horiProgress.visibility = View.GONE
        holder.binding.download.visibility = View.VISIBLE
        holder.binding.download.setProgress(100)
        // The open is queued on the row's view, so it runs on the main thread rather than inline
        // with this callback.
        holder.itemView.post {
            openDownloadedFile(adapter, fileFullPath)
        }
        DatbaseHelper.subscribeDbResult(
            database.apkInfoDao().updatadownloadstatus(true, true, fileFullPath, data.id),
            onSuccess = { DownloadStatusSuccessLogger(it) },
            onFailed = { DownloadStatusErrorLogger(it) }
        )
    }

    override fun onError() {
        val downloadHelper = DownloadHelper
        downloadHelper.setDownloading(false)
        holder.binding.download.visibility = View.VISIBLE
        holder.binding.horiProgress.visibility = View.GONE
        downloadHelper.cancelDownload(data.id)
    }
}
