/*
 * Handles the popup's dismissal for one game row by branching on data.select, but only while
 * ConfigUtils.autoLogin is set. Select values 0 and 2 each launch a suspend routine on the main
 * dispatcher, passing the row's data, database, adapter and holder. Select value 1 looks up the
 * row's downloaded record in adapter.apkList and opens the apk_route stored there. Any other
 * select value, or autoLogin being false, makes the dismissal do nothing.
 */
package com.xq.qcsy.adapter

import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import com.xq.qcsy.utils.DownLoadUtil
import com.xq.qcsy.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadPopupCallback(
    private val data: PlateGameListData,
    private val adapter: GameDetilDownloadAdapter,
    private val holder: GameDetilDownloadAdapter.GameDetilDownloadViewHolder,
    private val database: AppDatabase
) : XPopupAbstractCallBack() {

    companion object {
        /**
         * 安装已下载的 APK
         */
        @JvmStatic
        private fun installApk(adapter: GameDetilDownloadAdapter, index: Int) {
            // apkList is read when the posted block runs, so the index must still be in range at
            // that moment.
            DownLoadUtil.openFile(adapter.context, adapter.apkList[index].apk_route)
        }
    }

    override fun onDismiss(view: BasePopupView?) {
        if (ConfigUtils.autoLogin) {
            LogUtils.logError("holder.binding.download", "下载")
            when (data.select) {
                0 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        InsertAndDownloadCoroutine(data, database, adapter, holder)
                    }
                }
                1 -> {
                    // 找到对应的已下载记录并打开文件
                    for (i in adapter.apkList.indices) {
                        if (data.id == adapter.apkList[i].apk_id) {
                            val now_index = i
                            holder.itemView.post {
                                installApk(adapter, now_index)
                            }
                            LogUtils.logError("now_index", data.id.toString())
                            break
                        }
                    }
                }
                2 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        StartDownloadCoroutine(data, database, adapter, holder)
                    }
                }
            }
        }
    }
}
