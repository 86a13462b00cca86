package com.xq.qcsy.moudle.personal

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xq.qcsy.R
import com.xq.qcsy.bean.FllowGameListDataItem
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.bean.UserGameListItemDataItem
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.FileUtils
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Personal page that shows the download center, the user's games, followed games, and profile
 * data, each loaded by its own request.
 */
class PersonalFragment : BaseVmFragment<PersonalViewModel, FragmentPersonalBinding>() {
    lateinit var myGameAdapter: BaseQuickAdapter<UserGameListItemDataItem, BaseViewHolder>
    lateinit var downloadcenteradapter: BaseQuickAdapter<PlateGameListData, BaseViewHolder>
    lateinit var followGameAdapter: BaseQuickAdapter<FllowGameListDataItem, BaseViewHolder>
    var posionList: ArrayList<ApkInfoData> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance() =
            PersonalFragment().apply {

            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        downloadcenteradapter =
                PlatelistAdapter().apply {
            addChildClickViewIds(R.id.Open_application_view, R.id.Uninstall_the_game_view)
            // Matches the tapped row's id against apk_id in posionList and launches every matching
            // installed package. posionList starts empty and is filled by a coroutine in
            // startObserve, so taps before that query returns do nothing.
            setOnItemChildClickListener { adapter: BaseQuickAdapter<PlateGameListData, *>, view: View, position: Int ->
                val data1 = adapter.items
                for (index in 0..posionList.size-1){
                    if (data1.get(position).id==posionList.get(index).apk_id){
                        val launchableActivity = GamePackageNameUtils.getLaunchableActivity(posionList.get(index).apk_route)
                        GamePackageNameUtils.launchSpecificApp(
                            requireActivity(),
                            GamePackageNameUtils.getPackageNameApk(posionList.get(index).apk_route),
                            launchableActivity.toString()
                        )
                    }
                }
            }
            setOnItemLongClickListener { adapter: BaseQuickAdapter<PlateGameListData, *>, view: View, position: Int ->
                val data = adapter.items
                // Items still downloading only show a toast; other items open the detail screen
                // for game_app_id.
                if (data.get(position).isdownloading) {
                    "正在下载中".showToast()
                } else {
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(),
                        GameDetilActivity::class.java,
                        "id",
                        data.get(position).game_app_id.toString()
                    )
                }
                // 返回 true 表示事件被处理，返回 false 则会触发默认处理(如单击事件)
                true
            }
            // gamelistrcv is also given myGameAdapter in initData, so the adapter that shows is
            // the one assigned last.
            bindingDatabase.gamelistrcv.adapter = this
            setEmptyView(R.layout.data_empty)
        }
        bindingDatabase.imgAvatar.setOnClickListener(){
            viewModel.showPictureSelector(requireContext(), { result ->
                bindingDatabase.imgAvatar.setImageURI(result.toUri())

            }) { ex ->
                lifecycleScope.launch{
                    // If the exception has no message, no toast is shown.
                    ex.message?.showToast()
                }

            }
        }
    }

    override fun initData() {
        myGameAdapter =
            MyGamelistAdapter().apply {
                setEmptyView(R.layout.data_empty)
                bindingDatabase.gamelistrcv.adapter = this
                addChildClickViewIds(
                    R.id.Open_application_view,
                    R.id.Uninstall_the_game_view,
                    R.id.Stop_downloading_games
                )
            }
        followGameAdapter = FollowCilentGameAdapter().apply {
            setEmptyView(R.layout.data_empty)
            bindingDatabase.mygamecenterrcv.adapter = this
            addChildClickViewIds()
        }
    }

    /**
     * Each request runs in its own coroutine, so a slow or failing one does not hold up the
     * others. They can finish in any order.
     */
    override fun startObserve() {
        lifecycleScope.launch {
            viewModel.startingTheCollection().catch { error ->
                LogUtils.logError(
                    "personalgetMessageCount",
                    error.toString()
                )
                error.message!!.showToast()
            }.collect { messageCount ->
                if (messageCount.data != null) {
                    // The amount is shown only when the response carries data.
                    bindingDatabase.messagenumbershow = messageCount.data.amount.toString()
                }
            }
        }
        lifecycleScope.launch {
            getFollowGameList()
        }
        lifecycleScope.launch {
            getDownloadList()
        }
        lifecycleScope.launch {
            val sessionAndFireDialog = viewModel.getSessionAndFireDialog(requireContext())
            bindingDatabase.label = sessionAndFireDialog!!.data!!.label;
        }
        lifecycleScope.launch {
            viewModel.getSessionAndFireDialog(requireContext())!!
        }
        lifecycleScope.launch {
            val userInfo = viewModel.getUserInfo(requireContext())
            if (userInfo!!.data != null) {
                bindingDatabase.personaldata = userInfo.data
            }
        }
        lifecycleScope.launch {
            viewModel.uiState.collect { result ->
                when (result) {
                    is Result.Loading<*> -> {}
                    is Result.Success<*> -> {

                    }
                    is Result.Error -> {}
                }
            }
        }
        lifecycleScope.launch {
            getDownloadGameList()
        }
        lifecycleScope.launch {
            // This replaces posionList once the query returns. Until then, the click handlers that
            // look up installed APKs see an empty list.
            posionList = DatbaseHelper.subscribeDbFirst(
                AppDatabase.getDatabase(requireActivity()).apkInfoDao().findAll(),
                viewModel
            )
        }
    }

    suspend fun deleteItem(id: Int) {
        viewModel.deleteItem(id)
            .catch { error ->
                error.message!!.showToast()
            }
            .collect { result ->
                LogUtils.logError("deleteItem", result)
            }
    }

    /**
     * Collects the followed-games list into followGameAdapter, and toasts the message on failure.
     */
    suspend fun getFollowGameList() {
        viewModel.getFollowCilentGame()
            .catch { error ->
                error.message!!.showToast()
            }
            .collect { value ->
                if (value.data != null) {
                    // An empty list gets the empty view set again after the data is passed in.
                    if (value.data.list.isEmpty()) {
                        followGameAdapter.m0(value.data.list)
                        followGameAdapter.setEmptyView(R.layout.data_empty)
                    } else {
                        followGameAdapter.m0(value.data.list)
                    }
                }
                // The click listener reads the adapter's data at click time, so it follows
                // whatever list was set last.
                followGameAdapter.apply {
                    setOnItemClickListener { adapter: BaseQuickAdapter<FllowGameListDataItem, *>, view: View, position: Int ->
                       ActivityCollector.startActivityWithExtras(
                           requireActivity(),
                           GameDetilActivity::class.java,
                           "id",
                           adapter.items.get(position).id.toString()
                       )
                    }
                }
            }
    }

    /**
     * Collects the user's common games for the current token, then installs delete and open
     * handlers that index into that result.
     */
    suspend fun getDownloadList() {
        viewModel.getUserCommonGame(viewModel.getToken())
            .catch { error ->
                error.message!!.showToast()
            }
            .collect { value ->
                LogUtils.logError("PersonalFragment", "返回数据:$value");
                if (value.data != null) {
                    if (value.data.list.isEmpty()) {
                        myGameAdapter.m0(value.data.list)
                        myGameAdapter.setEmptyView(R.layout.data_empty)
                    } else {
                        myGameAdapter.m0(value.data.list)
                    }
                    // The list from this emission is captured, and the listeners below index it by
                    // position. A later emission installs new listeners over a new snapshot.
                    val data: UserGameListItemData = value.data.list
                    myGameAdapter.apply {
                        setOnItemChildClickListener { adapter: BaseQuickAdapter<UserGameListItemDataItem, *>, view: View, position: Int ->
                            LogUtils.logError("personal myGameAdapter", position.toString())
                            // The delete request runs in its own coroutine, and the adapter is
                            // updated on the next line without waiting for the request to finish
                            // or checking its result.
                            lifecycleScope.launch {
                                deleteItem(data[position].id)
                            }
                            myGameAdapter.removeAt(position)
                        }
                        setOnItemClickListener { adapter: BaseQuickAdapter<UserGameListItemDataItem, *>, view: View, position: Int ->
                            ConfigUtils.appVersion = data.get(position).id.toString()
                            ActivityCollector.startActivityWithExtras(
                                requireActivity(),
                                QuickRechargeActivity::class.java,
                            )
                        }
                        setOnItemClickListener { adapter: BaseQuickAdapter<UserGameListItemDataItem, *>, view: View, position: Int ->
                            ActivityCollector.startActivityWithExtras(
                                requireActivity(),
                                GameDetilActivity::class.java,
                                "id",
                                data.get(position).game_app_id.toString()
                            )
                        }
                    }
                }
            }
    }

    /**
     * Loads the download-center list and binds it, along with its delete and open handlers.
     */
    suspend fun getDownloadGameList() {
        var data = viewModel.getdownloadata(requireActivity())
        // Adapter and binding updates are kept on the main thread.
        withContext(Dispatchers.Main) {
            downloadcenteradapter.m0(data)
            // Shows the number of items loaded here; for example, 3 entries show "3".
            bindingDatabase.textView46 = data.size.toString()
            downloadcenteradapter.apply {
                // Rows still downloading only show a toast. For other rows, any matching local
                // files and records are deleted before the adapter is updated.
                setOnItemChildClickListener { adapter: BaseQuickAdapter<PlateGameListData, *>, view: View, position: Int ->
                    if (downloadcenteradapter.getItem(position)!!.isdownloading) {
                        "正在下载中".showToast()
                    } else {
                        val instance: AppDatabase =
                            AppDatabase.getDatabase(requireActivity())

                        // Each posionList record whose apk_id equals the row id has its file
                        // deleted first and then its database row, so several records sharing one
                        // apk_id are all removed.
                        for (index in 0..posionList.size - 1) {
                            if (data.get(position).id == posionList.get(index).apk_id) {
                                // 执行删除操作
                                FileUtils.deleteFile(posionList.get(index).apk_route)
                                // The database result and any error are only logged. The adapter
                                // update below runs either way.
                                DatbaseHelper.subscribeDbResult(instance.apkInfoDao()
                                    .deleteApkInfo(posionList.get(index)),
                                    { result ->
                                        LogUtils.logError("deleteApkInfo1", result.toString())
                                    },
                                    { error ->
                                        LogUtils.logError(
                                            "deleteApkInfo",
                                            error.toString()
                                        )
                                    })
                            }
                        }
                        downloadcenteradapter.removeAt(position)
                    }
                }
                setOnItemClickListener { adapter: BaseQuickAdapter<PlateGameListData, *>, view: View, position: Int ->
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(),
                        GameDetilActivity::class.java,
                        "id",
                        adapter.items.get(position).game_app_id.toString()
                    )
                }
            }
        }
    }
}
