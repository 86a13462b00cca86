/*
 * Download listener whose success and error handling match AdapterDownloadListener, but it writes
 * nothing when the download starts and leaves the start button's visibility unchanged during
 * progress. onSuccess stores the finished status and file path for data.id and opens the file
 * through the row's view queue. onError clears DownloadHelper's downloading flag, restores the
 * button and cancels the download for data.id.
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
 * 插入下载监听器
 */
internal class InsertDownloadListener(
    private val holder: GameDetilDownloadAdapter.GameDetilDownloadViewHolder,
    private val data: PlateGameListData,
    private val database: AppDatabase,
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

    /**
     * Unlike AdapterDownloadListener, no status reset is written here, so the record keeps the
     * values it had when the download began.
     */
    override fun onStart() {
        // 开始下载回调，暂无实现
    }

    override fun onProgress(progress: Float) {
        // Both widgets get the truncated value, so 99.6 becomes 99, while the button keeps its
        // current visibility.
        holder.binding.download.setProgress(progress.toInt())
        holder.binding.horiProgress.progress = progress.toInt()
        LogUtils.logError("DownloadHelper", progress.toInt().toString())
    }

    override fun onSuccess(fileFullPath: String, size: Long) {
        val downloadHelper = DownloadHelper
        downloadHelper.finishDownload(data.id)
        holder.binding.horiProgress.progress = 100
        holder.binding.horiProgress.visibility = View.GONE
        holder.binding.download.visibility = View.VISIBLE
        holder.binding.download.setProgress(100)
        holder.itemView.post {
            openDownloadedFile(adapter, fileFullPath)
        }
        val success =
            database.apkInfoDao().updatadownloadstatus(true, true, fileFullPath, data.id)
        DatbaseHelper.subscribeDbResult(
            success,
            onSuccess = InsertSuccessLogger,
            onFailed = InsertStatusErrorLogger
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
