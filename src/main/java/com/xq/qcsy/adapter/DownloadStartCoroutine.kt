/*
 * Starts a game's download from a row after checking its URL, then swaps the row's button for the
 * horizontal progress bar and wires an AdapterDownloadListener into DownloadHelper. DownloadHelper
 * is a single shared object, so its downloading flag, context and listener apply across all rows.
 * A second start while isDownloading is true is refused with a toast, and each accepted start
 * hands DownloadHelper a new listener. A URL that fails checkUrl cancels the entry for data.id
 * instead.
 */
package com.xq.qcsy.adapter

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.utils.DownloadHelper
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast

/**
 * 开始下载协程处理类
 */
class DownloadStartCoroutine(
    private val data: PlateGameListData,
    private val database: AppDatabase,
    private val adapter: GameDetilDownloadAdapter,
    private val holder: GameDetilDownloadAdapter.GameDetilDownloadViewHolder
) {

    /**
     * Starts one game's download. Any exception other than cancellation is logged and shown as a generic error toast.
     */
    suspend fun start() {
        try {
            val downloadHelper = DownloadHelper
            // 下载前检查是否可下载
            val isDownloadable = downloadHelper.checkUrl(data.download_url)
            if (isDownloadable) {
                // This write is issued before the isDownloading check, so it happens even when the
                // start is then refused.
                DatbaseHelper.subscribeDbResult(
                    database.apkInfoDao().updateFirstName(false, data.id),
                    UpdateFirstNameSuccessLogger,
                    UpdateFirstNameErrorLogger
                )

                // 使用 isDownloading() 判断下载状态
                if (downloadHelper.isDownloading()) {
                    "游戏正在下载中，请稍后".showToast()
                    return // 已在下载中，直接返回
                }

                // 启动下载
                downloadHelper.startDownload(
                    data.download_url,
                    data.name,
                    data.id.toString(),
                    adapter.context
                )

                // 隐藏开始下载按钮，显示下载进度条按钮
                holder.binding.download.visibility = View.GONE
                holder.binding.horiProgress.visibility = View.VISIBLE

                // 绑定Context
                downloadHelper.attachContext(adapter.context)

                // 设置下载监听器
                downloadHelper.setDownloadListener(AdapterDownloadListener(database, data, holder, adapter))
            } else {
                // 无法下载时取消并提示
                DownloadHelper.cancelDownload(data.id)
                "下载异常，请联系客服".showToast()
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the generic Exception
            // catch below would swallow it.
            throw e
        } catch (e: Exception) {
            LogUtils.logErrorMessage(e.stackTraceToString())
            "下载异常，请联系客服".showToast()
        }
    }
}
