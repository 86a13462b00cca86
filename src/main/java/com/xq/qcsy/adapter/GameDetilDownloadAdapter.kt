/*
 * Binds game entries to rows with a status badge, platform, recharge discounts and a download
 * control, driving downloads through the shared DownloadHelper and saving results through the
 * apkInfo DAO. Each bind tags the row with its item id, and the async download callbacks compare
 * that tag before touching views, so a recycled row does not show another item's progress.
 * Database calls go through DatbaseHelper.subscribeDbResult, which takes separate success and
 * error callbacks.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ItemGameDetilDownloadListBinding
import com.xq.qcsy.moudle.classify.dialog.RechargeNoticeDialog
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.DownLoadUtil
import com.xq.qcsy.utils.DownloadHelper
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.view.WatermarkDrawable

class GameDetilDownloadAdapter :
    BaseQuickAdapter<PlateGameListData, GameDetilDownloadAdapter.GameDetilDownloadViewHolder>() {

    /**
     * The binding is inflated from the parent's context without being attached, so the
     * RecyclerView can add the root itself.
     */
    class GameDetilDownloadViewHolder(
        parent: ViewGroup,
        val binding: ItemGameDetilDownloadListBinding = ItemGameDetilDownloadListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds every stored ApkInfoData row and is replaced whenever a bind's queryAllData call
     * succeeds; it stays empty until the first result arrives.
     */
    var apkList: ArrayList<ApkInfoData> = ArrayList()
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameDetilDownloadViewHolder {
        return GameDetilDownloadViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GameDetilDownloadViewHolder, position: Int, data: PlateGameListData?) {
        val db = AppDatabase.getDatabase(context)
        val downloadHelper = DownloadHelper
        // The id tag records which item this recycled row shows now.
        holder.itemView.tag = data?.id
        if(data?.isdownloading == true){
            // Only items flagged isdownloading register a listener with DownloadHelper, and its
            // callbacks capture this holder and item.
            downloadHelper.setDownloadListener(object : DownloadHelper.DownloadListener {
                override fun onStart() {
                }

                override fun onProgress(progress: Float) {
                    if (data.isdownloading && holder.itemView.tag == data.id) {
                        holder.binding.download.visibility = View.GONE
                        holder.binding.horiProgress.visibility = View.VISIBLE
                        // Progress is truncated (42.7 becomes 42) and set on both the bar and the
                        // button, so the two agree when the bar hides.
                        val num = progress.toInt()
                        holder.binding.horiProgress.setProgress(num)
                        holder.binding.download.setProgress(num)
                        LogUtils.logError("DownloadHelper111", num.toString())
                        LogUtils.logError("DownloadHelper111", position.toString())
                    }
                }

                override fun onSuccess(fileFullPath: String, length: Long) {
                    // Bookkeeping for the item id runs even if the row was recycled; only the view
                    // reset is guarded by the tag.
                    downloadHelper.finishDownload(data.id)
                    if (holder.itemView.tag == data.id) {
                        holder.binding.horiProgress.setProgress(100)
                        holder.binding.horiProgress.visibility = View.GONE
                        holder.binding.download.visibility = View.VISIBLE
                        holder.binding.download.setProgress(100)
                    }
                    // Posting queues openFile on the view's main-thread message queue, so it runs
                    // after this callback returns.
                    holder.itemView.post {
                        DownLoadUtil.openFile(this@GameDetilDownloadAdapter.context, fileFullPath)
                    }
                    //更新数据
                    DatbaseHelper.subscribeDbResult(
                        db.apkInfoDao().updatadownloadstatus(true, true, fileFullPath, data.id),
                        {
                            // Runs after updatadownloadstatus has marked the record with both
                            // flags true and the downloaded file path.
                            LogUtils.logError("updateFirstName", it.toString())

                        },
                        {
                            LogUtils.logError("updateFirstNameerror", it.toString())
                        })
                }

                override fun onError() {
                    // On failure the shared downloading flag is cleared, the button is restored if
                    // the row still shows this item, and then the item's download is cancelled.
                    downloadHelper.setDownloading(false)
                    if (holder.itemView.tag == data.id) {
                        holder.binding.download.visibility = View.VISIBLE
                        holder.binding.horiProgress.visibility = View.GONE
                    }
                    downloadHelper.cancelDownload(data.id)
                }
            })
        }

        // Statuses 1 and 2 show pause notices, 3 and 4 share one notice, and any other value, null
        // data included, hides the badge.
        when (data?.game_status) {
            1 -> {
                holder.binding.gameStatus.visibility = View.VISIBLE
                holder.binding.gameStatus.text = "暂停新增"
            }

            2 -> {
                holder.binding.gameStatus.visibility = View.VISIBLE
                holder.binding.gameStatus.text = "暂停充值"
            }

            3, 4 -> {
                holder.binding.gameStatus.visibility = View.VISIBLE
                holder.binding.gameStatus.text = "发号：新用户联系客服申请账号"
            }

            else -> holder.binding.gameStatus.visibility = View.GONE
        }
        val watermarkDrawable = WatermarkDrawable(context = context)
        watermarkDrawable.text = ConfigUtils.avatarUrl
        watermarkDrawable.textColor = Color.parseColor("#E4E4E4")
        watermarkDrawable.textSize = 18f
        watermarkDrawable.rotation = -25f
        watermarkDrawable.backgroundColor = R.color.white

        DatbaseHelper.subscribeDbResult(
            db.apkInfoDao().queryAllData(),
            {
                // 处理成功的查询结果
                LogUtils.logError("rechargee", it.toString())

                // Copying into a new ArrayList gives apkList its own list; on a query error the
                // previous list stays.
                apkList = ArrayList(it)
            },
            {
                // 处理查询错误

            }
        )
        // DownloadClickListener handles the button and receives the item, this adapter, the holder
        // and the database.
        holder.binding.download.onClick(block = DownloadClickListener(data, this, holder, db))
        // The button's progress value carries state: 102 when h5_link is non-empty and
        // download_url is empty, otherwise 100 if select is 1 and 101 for any other select.
        if (data != null && !data.h5_link.isNullOrEmpty() && data.download_url.length == 0) {
            holder.binding.download.setProgress(102)
        } else {
            // If data is null here, this throws IllegalStateException and the bind stops.
            checkNotNull(data)
            if (data.select == 1) {
                holder.binding.download.setProgress(100)
            } else {
                holder.binding.download.setProgress(101)

            }
        }


        holder.binding.gameName.text = data?.name
        // The 12dp corner radius is converted to pixels and applied as a Glide transform to the
        // platform icon.
        val requestOptions =
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    DipPx.dpToPx(
                        QinCaiGameApplication.appContext,
                        12f
                    )
                )
            )
        // The else branch resets the label on recycled rows.
        if (position == 0) {
            holder.binding.firstLabel.visibility = View.VISIBLE
        } else {
            holder.binding.firstLabel.visibility = View.GONE
        }
        LogUtils.logError("GameDetilDownloadAdapter", items.toString())
        if (data != null) {
            Glide.with(context).load(data.platform_icon).apply(requestOptions)
                .into(holder.binding.platformIcon)
            holder.binding.platformName.text = data.platform_name
        }
        checkNotNull(data)
        // The raw value is followed by the 折 suffix, so 8 shows as 8折.
        holder.binding.firstRecharge.text = data.first_recharge_up.toString() + "折"
        holder.binding.secondRecharge.text = data.second_recharge_up.toString() + "折"
        // Modes other than 1, 2 and 3 leave whatever text the row already had.
        when (data.recharge_mode) {
            1 -> holder.binding.recharge.text = "充值(人工)"
            2 -> holder.binding.recharge.text = "充值(自动)"
            3 -> holder.binding.recharge.text = "充值(上号)"
        }
        holder.binding.recharge.setOnClickListener {
            // The item id is stored as a string in ConfigUtils.appVersion before the dialog opens.
            ConfigUtils.appVersion = data?.id.toString()
            XPopup.Builder(context).asCustom(
                RechargeNoticeDialog(context)
            ).show()

        }
        // Tapping the bar cancels every download in DownloadHelper, not only this item's, restores
        // the button and then calls updataDownloadingStauts with true for this id.
        holder.binding.horiProgress.onClick {
            // 取消下载
            downloadHelper.cancelAll()
            holder.binding.download.visibility = View.VISIBLE
            holder.binding.horiProgress.visibility = View.GONE
            DatbaseHelper.subscribeDbResult(
                db.apkInfoDao().updataDownloadingStauts(true, data!!.id),
                {
                    // 处理成功的查询结果

                    LogUtils.logError("DownloadHelper_CONCEL", it.toString())
                },
                {
                    // 处理查询错误
                    LogUtils.logError("DownloadHelper_CONCEL1", it.toString())
                }
            )
        }
    }
}
