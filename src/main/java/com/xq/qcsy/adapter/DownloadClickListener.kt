/*
 * Handles a tap on a game row's download control and picks a path from which links the game has.
 * With both links it shows a dialog to choose between them; with only an app link it acts on
 * data.select; with only an H5 link it opens the H5 game screen; with neither it shows an error
 * toast. When select is 1 it first looks up the stored APK whose apk_id matches the game id in
 * adapter.apkList and opens that file. Downloads go through the shared DownloadHelper, which gets
 * an InsertDownloadListener built from the same holder, data, database and adapter.
 */
package com.xq.qcsy.adapter

import android.view.View
import com.lxj.xpopup.XPopup
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.moudle.index.dialog.DownloadDialog
import com.xq.qcsy.moudle.public_.activity.H5GameActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DownLoadUtil
import com.xq.qcsy.utils.DownloadHelper
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the Kotlin function type, so an instance can be passed wherever a (View) -> Unit
 * click handler is expected; invoke only forwards to onClick.
 */
class DownloadClickListener(
    private val data: PlateGameListData?,
    private val adapter: GameDetilDownloadAdapter,
    private val holder: GameDetilDownloadAdapter.GameDetilDownloadViewHolder,
    private val database: AppDatabase,
) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        onClick(it)
    }

    fun onClick(v: View) {
        // Cleared on every tap before any branch runs, so the flag is false whichever path
        // follows.
        ConfigUtils.autoLogin = false
        LogUtils.logError("h5_link", data?.h5_link)
        LogUtils.logError("download_url", data?.download_url)
        // This check comes before the link checks, so a row with select 1 opens its file even when
        // both links are set; if no apkList entry matches the id, the tap does nothing.
        if (data != null && data.select == 1) {
            for ((nowIndex, i) in adapter.apkList.withIndex()) {
                if (data.id == i.apk_id) {
                    // The open runs later on the main thread, after this click returns; only the
                    // first matching entry is used.
                    holder.itemView.post {
                        downloadAt(adapter, nowIndex)
                    }

                    LogUtils.logError("now_index", data.id.toString())
                    return
                }
            }
            return
        }
        // 小游戏h5和app都有的情况
        if (data != null && !data.h5_link.isNullOrEmpty() && data.h5_link.isNotEmpty() && data.download_url.isNotEmpty()) {
            XPopup.Builder(adapter.context)
                .setPopupCallback(
                    DownloadPopupCallback(
                        data, adapter, holder, database
                    )
                )
                .asCustom(
                    DownloadDialog(
                        adapter.context,
                        data.name,
                        data.h5_link,
                        data.id.toString(),
                    )
                )
                .show()

        } else if (data != null && data.h5_link?.isEmpty() == true && data.download_url.isNotEmpty()) {
            LogUtils.logError("holder.binding.download", "下载")
            // 0 checks the URL and starts a fresh download, 1 opens the stored file, and 2 hands
            // the row to DownloadStartCoroutine; any other value does nothing.
            when (data.select) {
                0 -> {
                    // Runs on the main thread, since it updates the row's views, in a new scope
                    // that no lifecycle owns, so leaving the screen does not cancel it.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // A false result cancels any download under this id and shows a toast;
                            // an exception only shows the same toast.
                            val resultPrepared = DownloadHelper.checkUrl(data.download_url)
                            if (resultPrepared) {
                                LogUtils.logError("download_url", data.download_url)
                                val applinfo = ApkInfoData(
                                    data.id,
                                    "",
                                    apk_isdownload = false,
                                    apk_flag = false
                                )
                                // The record, with an empty route and both flags false, is
                                // inserted before the busy check, so a tap while another download
                                // runs still writes it.
                                val resultDB = database.apkInfoDao().insertApkInfo(applinfo)
                                DatbaseHelper.subscribeDbResult(resultDB, InsertSuccessCallback) {
                                    LogUtils.logError("0数据插入", "数据插入失败")
                                }
                                // DownloadHelper is shared, so only one download runs at a time; a
                                // second tap returns here and leaves the row's views as they are.
                                if (DownloadHelper.isDownloading()) {
                                    showToast("游戏正在下载中，请稍后")
                                    return@launch
                                }
                                DownloadHelper.startDownload(
                                    data.download_url,
                                    data.name,
                                    data.id.toString(),
                                    adapter.context
                                )
                                // The button is swapped for the progress bar only after
                                // startDownload has been called.
                                holder.binding.download.visibility = View.GONE
                                holder.binding.horiProgress.visibility = View.VISIBLE

                                DownloadHelper.attachContext(adapter.context)

                                // The listener gets this row's holder, so progress is drawn on the
                                // row that was tapped.
                                DownloadHelper.setDownloadListener(
                                    InsertDownloadListener(
                                        holder, data, database, adapter
                                    )
                                )
                            } else {
                                DownloadHelper.cancelDownload(data.id)
                                showToast("下载异常，请联系客服")
                            }
                        } catch (e: Exception) {
                            LogUtils.logErrorMessage("Exception$e")
                            showToast("下载异常，请联系客服")
                        }
                    }
                }

                1 -> {
                    for ((nowIndex, i) in adapter.apkList.withIndex()) {
                        if (data.id == i.apk_id) {
                            holder.itemView.post {
                                downloadAtPosition(adapter, nowIndex)
                            }

                            LogUtils.logError("now_index", data.id.toString())
                            return
                        }
                    }
                }

                2 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        DownloadStartCoroutine(data, database, adapter, holder).start()
                    }
                }
            }
        } else if (data != null && !data.h5_link.isNullOrEmpty() && data.h5_link.isNotEmpty() && data.download_url.isEmpty()) {
            ActivityCollector.startActivityWithExtras(
                adapter.context,
                H5GameActivity::class.java,
                "h5game",
                data.h5_link,
                "id",
                data.id.toString()
            )

        } else if (data != null && data.h5_link?.isEmpty() == true && data.download_url.isEmpty()) {

            // Neither link is set, so any download under this id is cancelled and the user is told
            // to contact support.
            DownloadHelper.cancelDownload(data.id)
            showToast("下载异常，请联系客服")
        }
    }
    /**
     * downloadAt and downloadAtPosition have the same body: each opens the apk_route of
     * apkList[nowIndex], which is read when the posted block runs.
     */
    companion object {
        private fun downloadAt(adapter: GameDetilDownloadAdapter, nowIndex: Int) {
            DownLoadUtil.openFile(
                adapter.context,
                adapter.apkList[nowIndex].apk_route
            )
        }

        private fun downloadAtPosition(adapter: GameDetilDownloadAdapter, nowIndex: Int) {
            DownLoadUtil.openFile(
                adapter.context,
                adapter.apkList[nowIndex].apk_route
            )
        }
    }
}
