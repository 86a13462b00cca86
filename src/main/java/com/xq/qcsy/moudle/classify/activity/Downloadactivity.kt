/*
 * Shows the user's downloaded games by reading every saved APK record from the local database,
 * sending their ids to the platform game list endpoint, and annotating each returned game before
 * handing the list to the adapter. The database callback runs first and fills apkList, and
 * loadDownloadGames then reads apkList to match records against response items by id. Taps on an
 * item's child views either delete the local file and record, or open the game detail screen.
 */
package com.xq.qcsy.moudle.classify.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.R
import com.xq.qcsy.adapter.DownLoadCenterAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ActivityDownloadBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.FileUtils
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse
import java.io.File

class Downloadactivity : BaseActivity<ActivityDownloadBinding>(), View.OnClickListener {

    /**
     * Replaced by the database result; loadDownloadGames and the delete listener both read it, so
     * they rely on the query having delivered first.
     */
    var apkList: ArrayList<ApkInfoData> = ArrayList()
    var adapter = DownLoadCenterAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        statusBar()
        binding.title.title.text = "下载中心"
        binding.title.back.setOnClickListener(this)
        binding.downloadList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.downloadList.adapter = adapter
        // 查询数据
        var ids = arrayListOf<Int>()
        val database = AppDatabase.getDatabase(this)
        val data = database.apkInfoDao().queryAllData()
        // The first lambda receives the stored records and the second only shows a toast.
        DatbaseHelper.subscribeDbResult(data, { apklist ->
            LogUtils.logError("rechargee", apklist.toString())
            apkList = apklist as ArrayList<ApkInfoData>
            if (apkList.isNotEmpty()) {
                binding.downloadList.visibility = View.VISIBLE
                // Collects one apk_id per saved record, in record order, for the request below.
                for (i in 0 until apkList.size) {
                    ids.add(apkList[i].apk_id)
                }
                lifecycleScope.launch {
                    // 去掉列表字符串两端的方括号，得到逗号分隔的id
                    val toString = ids.toList().toString().subSequence(1, ids.toList().toString().length - 1).toString()
                    loadDownloadGames(toString)
                    LogUtils.logError(
                        "database",
                        ids.toList().toString().subSequence(1, ids.toList().toString().length - 1).toString()
                    )
                }
            } else {
                binding.emptyText.visibility = View.VISIBLE
            }
        }, {
            showToast("数据查询失败")
        })
    }

    override fun getViewBinding() = ActivityDownloadBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        when (v) {
            binding.title.back -> finish()
        }
    }


    /**
     * The toString parameter holds the comma-separated id string built in initView; each collected
     * response list is annotated in place and then submitted.
     */
    private suspend fun loadDownloadGames(toString: String) {
        RxHttp.postEncryptJson(NetConfig.platformGameListUrl)
            .add("platform_game_ids", toString)
            .toFlowResponse<List<PlateGameListData>>()
            .catch { e -> showToast(e.message ?: e.toString()) }
            .collect { it ->
                var list = java.util.ArrayList<PlateGameListData>()
                if (apkList.size != 0) {
                    for (i in apkList.indices) {
                        for (index in it.indices) {
                            // For each saved record, only the first response item with the same id
                            // is updated, because the inner loop breaks after a match.
                            if (it[index].id == apkList[i].apk_id) {
                                LogUtils.logError("index3", index.toString())
                                // Inverts the stored flag, so a record whose apk_isdownload is
                                // false is shown as still downloading.
                                it[index].isdownloading = !apkList[i].apk_isdownload
                                val apk_route = Uri.parse(apkList[i].apk_route)
                                val path = apk_route.path
                                val file = if (path != null) File(path) else null
                                if (file!!.exists()) {
                                    LogUtils.logError("index4", index.toString())
                                    // select is 1 when the APK file is still on disk and 2 when it
                                    // is gone.
                                    it[index].select = 1
                                } else {
                                    LogUtils.logError("index4", index.toString())
                                    it[index].select = 2
                                }
                                break
                            }
                        }
                    }
                    // Casts the response itself, so list and it are the same object.
                    list = it as java.util.ArrayList<PlateGameListData>

                    LogUtils.logError("循环", list.toString())
                } else {
                    list = it as java.util.ArrayList<PlateGameListData>
                    LogUtils.logError("非循环", list.toString())
                }

                // The adapter shows the annotated list; the item listeners below are registered
                // again for every collected response.
                adapter.submitList(list)
                binding.downloadList.adapter = adapter
                // 删除按钮对应监听器
                adapter.addOnItemChildClickListener(R.id.delete) { _: BaseQuickAdapter<PlateGameListData, *>, _: View, index: Int ->
                    val gameInfo = this@Downloadactivity.adapter.getItem(index)!!
                    // Deletion is refused while the game is marked as downloading.
                    if (gameInfo.isdownloading) {
                        showToast("正在下载中")
                        return@addOnItemChildClickListener
                    }
                    val database = AppDatabase.getDatabase(this)
                    // Every saved record whose apk_id equals the tapped game's id has its file
                    // deleted and its database row removed. The row is then dropped from the
                    // adapter whether or not a record matched.
                    for (time in 0 until apkList.size) {
                        if (list[index].id == apkList[time].apk_id) {
                            LogUtils.logError(
                                "downloadcenteradapter",
                                FileUtils.deleteFile(apkList[time].apk_route)
                                    .toString()
                            )
                            FileUtils.deleteFile(apkList[time].apk_route)
                            val deleteApkInfo = database.apkInfoDao().deleteApkInfo(apkList[time])
                            // Both callbacks only log the outcome of the delete.
                            DatbaseHelper.subscribeDbResult(deleteApkInfo, {
                                LogUtils.logError("deleteApkInfo1", it.toString())
                            }, {
                                LogUtils.logError("deleteApkInfo", it.toString())
                            })
                        }
                    }
                    this@Downloadactivity.adapter.removeAt(index)
                }
                // 点击标题打开游戏详情
                adapter.addOnItemChildClickListener(R.id.title) { adapter: BaseQuickAdapter<PlateGameListData, *>, _: View, index: Int ->
                    val gameInfo = adapter.items[index]

                    // Opens the detail screen with game_app_id as a string extra under the key
                    // "id", which is a different field from the id used for matching above.
                    ActivityCollector.startActivityWithExtras(
                        this@Downloadactivity,
                        GameDetilActivity::class.java,
                        "id",
                        gameInfo.game_app_id.toString()
                    )
                }
            }
    }
}
