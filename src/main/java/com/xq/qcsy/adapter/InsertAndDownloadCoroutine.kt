/*
 * Checks a game's download URL, inserts a new APK info row for its id, then starts one download
 * whose callbacks drive the view holder's download button and horizontal progress bar. A valid URL
 * leads to the insert, then a check of DownloadHelper's shared busy state, then startDownload, and
 * only then is a listener attached to that helper. The listener swaps the two views, mirrors
 * progress, and on success opens the downloaded file and marks the row done. An invalid URL or any
 * exception ends in the same error toast.
 */
package com.xq.qcsy.adapter

import android.view.View
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.utils.DownLoadUtil
import com.xq.qcsy.utils.DownloadHelper
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast

suspend fun InsertAndDownloadCoroutine(
    data: PlateGameListData, database: AppDatabase,
    adapter: GameDetilDownloadAdapter,
    holder: GameDetilDownloadAdapter.GameDetilDownloadViewHolder
) {
    try {
        // Everything below depends on this result: a valid URL starts a download, and an invalid
        // one cancels this id.
        var isUrl = DownloadHelper.checkUrl(data.download_url)
        try {
            if (isUrl) {
                // The row starts with an empty string and both flags false. onSuccess later writes
                // true, true and the file path for the same id.
                var data_ = ApkInfoData(data.id, "", false, false)
                DatbaseHelper.subscribeDbResult(
                    database.apkInfoDao().insertApkInfo(data_),
                    {
                        LogUtils.logError("0数据插入", "数据插入成功")
                    },
                    {
                        LogUtils.logError("0数据插入", "数据插入失败")
                    }
                )
                // Only one download may run through DownloadHelper. If one is active, the method
                // returns here, after the insert has already been subscribed.
                if (DownloadHelper.isDownloading()) {
                    "游戏正在下载中，请稍后".showToast()
                    return
                }
                DownloadHelper.startDownload(data.download_url, data.name, data.id.toString(),adapter.context)

                // The button is hidden while the bar shows progress, until onSuccess or onError
                // brings the button back.
                holder.binding.download.setVisibility(View.GONE)
                holder.binding.horiProgress.setVisibility(View.VISIBLE)
                DownloadHelper.attachContext(adapter.context)
                DownloadHelper.setDownloadListener(object : DownloadHelper.DownloadListener {
                    override  fun onProgress(progress: Float) {
                        // The float is truncated before it is shown, so 42.7 appears as 42 on both
                        // views.
                        holder.binding.download.setProgress(progress.toInt())
                        holder.binding.horiProgress.setProgress(progress.toInt())
                        LogUtils.logError("DownloadHelper",progress.toInt().toString())
                    }

                    override  fun onSuccess(fileFullPath: String, size: Long) {
                        // DownloadHelper is told this id finished before the views are reset to
                        // the completed state.
                        DownloadHelper.finishDownload(data.id)
                        holder.binding.horiProgress.setProgress(100)

                        holder.binding.horiProgress.setVisibility(View.GONE)
                        holder.binding.download.setVisibility(View.VISIBLE)
                        holder.binding.download.setProgress(100)
                        // Opening the file is posted to the item view's queue, so it runs after
                        // this callback returns.
                        holder.itemView.post(Runnable {
                            installApk(adapter,fileFullPath)
                        })
                        // The row for data.id is marked with both flags true and the saved file
                        // path.
                        DatbaseHelper.subscribeDbResult(
                            database.apkInfoDao().updatadownloadstatus(true, true, fileFullPath, data.id),
                            {
                                LogUtils.logError("0数据更新", "数据更新成功")
                            },
                            {
                                LogUtils.logError("0数据更新", "数据更新失败")
                            }
                        )
                    }

                    override  fun onError() {
                        // Clearing the busy flag lets the next tap pass the isDownloading check.
                        // After that the button comes back and this id's download is cancelled.
                        DownloadHelper.setDownloading(false)
                        holder.binding.download.setVisibility(View.VISIBLE)
                        holder.binding.horiProgress.setVisibility(View.GONE)
                        DownloadHelper.cancelDownload(data.id)
                    }

                    override fun onStart() {

                    }

                    private fun installApk(adapter: GameDetilDownloadAdapter,fileFullPath: String) {
                        // 安装
                        DownLoadUtil.openFile(adapter.context, fileFullPath)
                    }
                })
            } else {
                DownloadHelper.cancelDownload(data.id)
                "下载异常，请联系客服".showToast()
            }
        } catch (e: Exception) {
            // Inner and outer catches both log the exception and show the same toast the
            // invalid-URL branch uses.
            LogUtils.logErrorMessage("Exception" + e)
            "下载异常，请联系客服".showToast()
        }
    } catch (e: Exception) {
        LogUtils.logErrorMessage("Exception" + e)
        "下载异常，请联系客服".showToast()
    }

}
