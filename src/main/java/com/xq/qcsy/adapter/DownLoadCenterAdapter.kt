/*
 * Binds downloadable game rows in a RecyclerView and moves each row's install button through
 * download, progress, completion and reopening of the APK. Every bind tags the row view with the
 * item id and reloads all stored ApkInfoData rows into the apkInfos field. When the item is
 * flagged as downloading, the bind also registers a fresh DownloadHelper listener, so progress
 * keeps reaching the newly bound row. A click on the install button branches on data.select: state
 * 0 inserts a database row and starts a download, state 1 opens the stored file, and state 2
 * resets the stored row and downloads again. Download callbacks update the two progress views,
 * write the finished file path through apkInfoDao and post an open-file call, while a click on the
 * progress bar cancels all downloads.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ItemGameDownloadBinding
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.DownLoadUtil
import com.xq.qcsy.utils.DownloadHelper
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownLoadCenterAdapter : BaseQuickAdapter<PlateGameListData, DownLoadCenterAdapter.DownLoadCenterViewHolder>() {

    /**
     * Cache of every ApkInfoData row, replaced on each bind by the asynchronous queryAllData
     * result; the state 1 click branch searches it for the stored file path, so a click that comes
     * before the query returns finds whatever list the last query left.
     */
    private var apkInfos = ArrayList<ApkInfoData>()

    // data.select：0:未下载   1:已下载  2:重新下载

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DownLoadCenterViewHolder {
        // Each holder inflates its own ItemGameDownloadBinding through the constructor's default
        // argument, so viewType is not used.
        return DownLoadCenterViewHolder(parent)
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches binding.root
     * itself when it places the holder.
     */
    class DownLoadCenterViewHolder(
            parent: ViewGroup,
            val binding: ItemGameDownloadBinding = ItemGameDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DownLoadCenterViewHolder, position: Int, data: PlateGameListData?) {

        /**
         * The database is fetched on every bind, and each DAO call below is routed through
         * DatbaseHelper.subscribeDbResult with a success and a failure callback.
         */
        val database = AppDatabase.getDatabase(context = context)
        /**
         * The tag records which item this recycled view currently shows; callbacks compare it with
         * data.id before touching the views, so a download of one game does not paint progress
         * onto a row reused for another.
         */
        holder.itemView.tag = data?.id

        if (data != null) {
            // A download started earlier may still be running when this row is rebound, so a new
            // listener is registered here that carries the current holder and position.
            if (data.isdownloading) {
                DownloadHelper.setDownloadListener(object : DownloadHelper.DownloadListener{
                    override fun onStart() {

                    }
                    override fun onProgress(progress: Float) {
                        // Progress is drawn only while the item is still flagged as downloading
                        // and the view still shows it; the Float is truncated by toInt, so 57.9 is
                        // shown as 57.
                        if (data.isdownloading && holder.itemView.tag == data.id){
                            holder.binding.install.visibility=View.GONE
                            holder.binding.install.progress=progress.toInt()
                            holder.binding.horiProgress.visibility=View.VISIBLE
                            holder.binding.horiProgress.progress=progress.toInt()
                            LogUtils.logError("DownloadHelper111",progress.toInt().toString())
                            LogUtils.logError("DownloadHelper111",position.toString())
                        }
                        
                    }

                    // On failure the global downloading flag is cleared first, so the next click
                    // is not rejected by isDownloading, and then the button replaces the progress
                    // bar.
                    override fun onError() {
                        DownloadHelper.setDownloading(false)
                        holder.binding.install.visibility=View.VISIBLE
                        holder.binding.horiProgress.visibility=View.GONE
                        DownloadHelper.cancelDownload(data.id)
                    }

                    // On success the download is finished in DownloadHelper, the item is marked as
                    // state 1 so later clicks open the file, and the views are updated only if the
                    // tag still matches.
                    override fun onSuccess(fileFullPath: String, length: Long) {
                        DownloadHelper.finishDownload(data.id)
                        data.select=1
                        if (holder.itemView.tag == data.id) {
                            holder.binding.horiProgress.progress=100
                            holder.binding.install.progress=100
                            holder.binding.horiProgress.visibility=View.GONE
                            holder.binding.install.visibility=View.VISIBLE
                        }
                        // Posting to the view's message queue runs openFile on the UI thread after
                        // the current callback returns.
                        holder.itemView.post {
                            DownLoadUtil.openFile(context,fileFullPath)
                        }

                        /** 将文件地址存入数据库  加一个标识 下载完成*/
                        val subscribeDbResult = DatbaseHelper.subscribeDbResult(
                                database.apkInfoDao()
                                        .updatadownloadstatus(true, true, fileFullPath, data.id),
                                {
                                    LogUtils.logError("updateFirstName", it.toString())
                                },
                                {
                                    LogUtils.logError("updateFirstNameerror", it.toString())
                                }
                        )
                    }

                })
            }

        }
        
        /**
         * The progress bar is hidden on every bind, and the button is shown in its place; only a
         * listener's onProgress callback makes the bar visible again.
         */
        holder.binding.horiProgress.visibility = View.GONE
        /**
         * A finished item shows the button at progress 100; every other item, including a null
         * one, gets progress 101.
         */
        if (data != null && data.select==1) {
            holder.binding.install.visibility = View.VISIBLE
            holder.binding.install.progress=100
        }else{
            holder.binding.install.visibility = View.VISIBLE
            holder.binding.install.progress=101
        }


        /**
         * This query runs again on each bind and swaps the whole apkInfos list when its result
         * arrives; the failure callback is empty.
         */
        val subscribeDbResult = DatbaseHelper.subscribeDbResult(
                database.apkInfoDao().queryAllData(),
                {
                    LogUtils.logError("rechargee", it.toString())
                    // The cast assumes queryAllData delivers an ArrayList, and it throws
                    // ClassCastException if it delivers another List type.
                    apkInfos = it as ArrayList<ApkInfoData>

                },
                {

                }
        )

        /** 点击下载 */
        holder.binding.install.onClick {
            // data is force-unwrapped here, so a click on a row bound with null data throws.
            when(data!!.select){
                0 -> {
                    // The URL check and the download start run in a main-dispatcher coroutine, and
                    // any exception thrown inside the try only produces the error toast.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            val checkUrl = DownloadHelper.checkUrl(data.download_url)
                            if (checkUrl){
                                //加一条数据
                                val apkInfoData =ApkInfoData(data!!.id,"",false,false)
                                DatbaseHelper.subscribeDbResult(
                                        database.apkInfoDao().insertApkInfo(apkInfoData),
                                        {
                                            LogUtils.logError("0数据插入","数据插入成功")
                                        },
                                        {
                                            LogUtils.logError("0数据插入","数据插入失败")
                                        }
                                )
                                // Only one download at a time is allowed; if one is already
                                // running, only a toast is shown, although the database row above
                                // has already been inserted.
                                if (DownloadHelper.isDownloading()) {
                                    showToast("游戏正在下载中，请稍后")
                                } else {
                                    // The game id is passed to startDownload as a String, while
                                    // finishDownload and cancelDownload receive the raw id.
                                    DownloadHelper.startDownload(data.download_url,data.name, data.id.toString(),context)
                                    holder.binding.install.visibility=View.GONE
                                    holder.binding.horiProgress.visibility=View.VISIBLE
                                    DownloadHelper.attachContext(context)
                                    DownloadHelper.setDownloadListener(object : DownloadHelper.DownloadListener{
                                        override fun onStart() {
                                        }

                                        override fun onProgress(progress: Float) {
                                            // Unlike the rebind listener, this one checks only the
                                            // tag and not isdownloading, and it logs progress even
                                            // when the row no longer shows this game.
                                            if (holder.itemView.tag == data.id) {
                                                holder.binding.install.progress=progress.toInt()
                                                holder.binding.horiProgress.progress=progress.toInt()
                                            }
                                            LogUtils.logError("DownloadHelper",progress.toInt().toString())
                                        }

                                        override fun onSuccess(fileFullPath: String, length: Long) {
                                            DownloadHelper.finishDownload(data.id)
                                            if (holder.itemView.tag == data.id) {
                                                holder.binding.install.progress=100
                                                holder.binding.horiProgress.progress=100
                                                holder.binding.horiProgress.visibility=View.GONE
                                                holder.binding.install.visibility=View.VISIBLE
                                            }
                                            // After this, a click on the same item takes the state
                                            // 1 branch and opens the stored file instead of
                                            // downloading again.
                                            data.select=1
                                            holder.itemView.post {
                                                DownLoadUtil.openFile(context,fileFullPath)
                                            }
                                            /** 将文件地址存入数据库  加一个标识 下载完成*/
                                            val subscribeDbResult = DatbaseHelper.subscribeDbResult(
                                                    database.apkInfoDao()
                                                            .updatadownloadstatus(true, true, fileFullPath, data.id),
                                                    {
                                                        LogUtils.logError("0数据更新","数据更新成功")
                                                    },
                                                    {
                                                        LogUtils.logError("0数据更新","数据更新失败")
                                                    }
                                            )
                                        }

                                        // The cleanup mirrors the rebind listener: clear the flag,
                                        // restore the button, cancel the task for this id.
                                        override fun onError() {
                                            DownloadHelper.setDownloading(false)
                                            holder.binding.install.visibility=View.VISIBLE
                                            holder.binding.horiProgress.visibility=View.GONE
                                            DownloadHelper.cancelDownload(data.id)
                                        }

                                    })
                                }
                            }else{
                                // A failed URL check cancels any task for this id, but it inserts
                                // no database row and starts nothing.
                                showToast("下载异常，请联系客服")
                                DownloadHelper.cancelDownload(data.id)
                            }
                        }catch (e: Exception){
                            showToast("下载异常，请联系客服")
                        }
                    }
                }
                // Opens the APK whose path was saved for this game id; if apkInfos holds no
                // matching apk_id, the click does nothing.
                1 -> {
                    //打开文件
                    val size2 = apkInfos.size
                    // A linear search that stops at the first record whose apk_id equals data.id,
                    // so with duplicate records the earliest one in the list wins.
                    for (i in 0 until size2){
                        if (data.id== apkInfos[i].apk_id){
                            // The index is copied into a val so the posted lambda captures a fixed
                            // value; the lambda still reads apkInfos again when it runs.
                            val now_index=i
                            holder.itemView.post {
                                DownLoadUtil.openFile(context,apkInfos[now_index].apk_route)
                            }
                            LogUtils.logError("now_index",data.id.toString())
                            break
                        }
                    }
                }
                // A repeat download passes false and the id to updateFirstName before starting,
                // and it inserts no new row because one already exists for this id.
                2 -> CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val checkUrl = DownloadHelper.checkUrl(data.download_url)
                        if (checkUrl){
                            val subscribeDbResult = DatbaseHelper.subscribeDbResult(
                                    database.apkInfoDao()
                                            .updateFirstName(false,data.id),
                                    {
                                        LogUtils.logError("updateFirstName", it.toString())
                                    },
                                    {
                                        LogUtils.logError("updateFirstNameerror", it.toString())
                                    }
                            )
                            if (DownloadHelper.isDownloading()) {
                                showToast("游戏正在下载中，请稍后")
                            } else {
                                DownloadHelper.startDownload(data.download_url, data.name, data.id.toString(), context)
                                holder.binding.install.visibility = View.GONE
                                holder.binding.horiProgress.visibility = View.VISIBLE
                                DownloadHelper.attachContext(context)
                                DownloadHelper.setDownloadListener(object : DownloadHelper.DownloadListener {
                                    override fun onStart() {
                                        // When the download starts, the stored record is reset to
                                        // two false flags and an empty path, so a crash
                                        // mid-download does not leave the old file path marked as
                                        // finished.
                                        DatbaseHelper.subscribeDbResult(
                                                database.apkInfoDao()
                                                        .updatadownloadstatus(false, false, "", data.id),
                                                {
                                                    LogUtils.logError("2数据更新","数据更新成功")
                                                },
                                                {
                                                    LogUtils.logError("2数据更新","数据更新失败")
                                                }
                                        )
                                    }

                                    // This listener updates the views without checking the tag, so
                                    // a recycled row can receive another game's progress.
                                    override fun onProgress(progress: Float) {
                                        holder.binding.install.visibility = View.GONE
                                        holder.binding.horiProgress.progress = progress.toInt()
                                        holder.binding.install.progress = progress.toInt()
                                    }

                                    // The sequence matches the state 0 success path, except that
                                    // the views are updated without a tag check.
                                    override fun onSuccess(fileFullPath: String, length: Long) {
                                        DownloadHelper.finishDownload(data.id)
                                        holder.binding.install.progress = 100
                                        holder.binding.horiProgress.progress = 100
                                        holder.binding.horiProgress.visibility = View.GONE
                                        holder.binding.install.visibility = View.VISIBLE
                                        data.select = 1
                                        holder.itemView.post {
                                            DownLoadUtil.openFile(context, fileFullPath)
                                        }
                                        /** 将文件地址存入数据库  加一个标识 下载完成*/
                                        val subscribeDbResult = DatbaseHelper.subscribeDbResult(
                                                database.apkInfoDao()
                                                        .updatadownloadstatus(true, true, fileFullPath, data.id),
                                                {
                                                    LogUtils.logError("2-1数据更新","数据更新成功")
                                                },
                                                {
                                                    LogUtils.logError("2-1数据更新","数据更新失败")
                                                }
                                        )
                                    }

                                    override fun onError() {
                                        DownloadHelper.setDownloading(false)
                                        holder.binding.install.visibility = View.VISIBLE
                                        holder.binding.horiProgress.visibility = View.GONE
                                        DownloadHelper.cancelDownload(data.id)
                                    }
                                })
                            }
                        }else{
                            // In this branch a failed URL check only shows the toast and does not
                            // call cancelDownload.
                            showToast("下载异常，请联系客服")
                        }
                    }catch (e: Exception){
                        showToast("下载异常，请联系客服")
                    }
                }
            }
        }

        /**
         * Rounded corners with a 12dp radius are converted to pixels through the application
         * context and applied only to the game icon, not to the platform icon.
         */
        val requestOptions: RequestOptions =
                RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f)))

        /**
         * The platform name and icon are bound only for non-null data; the fields after this block
         * are read with data!!.
         */
        if (data != null) {
            holder.binding.tv2.text=data?.platform_name
            Glide.with(context).load(data.platform_icon).into(holder.binding.iv2)
        }

        Glide.with(context).load(data!!.app_game_icon)
                .apply(requestOptions)
                .into(holder.binding.imageView)


        holder.binding.tv3.text = data!!.name
        /**
         * Both recharge values are shown with the 折 suffix appended as text, so a
         * first_recharge_up of "5" is displayed as "5折".
         */
        holder.binding.qin.text = data!!.first_recharge_up+"折"
        holder.binding.xu.text = data!!.second_recharge_up+"折"
        /** 取消下载 */
        holder.binding.horiProgress.onClick {
            holder.binding.install.visibility=View.VISIBLE
            holder.binding.horiProgress.visibility=View.GONE
            DownloadHelper.cancelAll()
            // The button is restored before the database call, so the row looks idle even if the
            // update fails; both outcomes are only logged.
            DatbaseHelper.subscribeDbResult(
                    database.apkInfoDao()
                            .updataDownloadingStauts(true,data.id),
                    {
                        LogUtils.logError("DownloadHelper_CONCEL",it.toString())
                    },
                    {
                        LogUtils.logError("DownloadHelper_CONCEL1",it.toString())
                    }
            )
        }
    }
}
