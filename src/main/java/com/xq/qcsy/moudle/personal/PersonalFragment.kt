/*
 * Shows the personal page: a header with the user's profile, level, balance and message badge, and
 * one shared game list that switches between three tabs. The tabs are games the server lists as
 * downloaded, local download records matched against the server's platform game list, and followed
 * games. Each loader is a suspend function that posts a JSON request through RxHttp, collects the
 * response as a flow, then toggles gameList or emptyView and puts its own adapter on gameList.
 * onResume and setUserVisibleHint reload data only when the "token" preference is non-empty;
 * otherwise onResume resets the header to a logged-out state. posionList is state shared between
 * the downloading tab's database query and getDownloadGameList, which reads it to mark rows and to
 * delete files.
 */
package com.xq.qcsy.moudle.personal

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.adapter.DownLoadCenterAdapter
import com.xq.qcsy.adapter.FllowGameListAdapter
import com.xq.qcsy.adapter.MyGameAdapter
import com.xq.qcsy.base.BaseFragment
import com.xq.qcsy.bean.FllowGameListData
import com.xq.qcsy.bean.MessageCountData
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.databinding.FragmentPersonalBinding
import com.xq.qcsy.moudle.personal.activity.AboutUsActivity
import com.xq.qcsy.moudle.personal.activity.CouponListActivity
import com.xq.qcsy.moudle.personal.activity.MyIncomeActivity
import com.xq.qcsy.moudle.personal.activity.ProFileActivity
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.qcsy.moudle.personal.activity.SettingActivity
import com.xq.qcsy.moudle.personal.activity.ShareActivity
import com.xq.qcsy.moudle.personal.activity.SystemNewsActivity
import com.xq.qcsy.moudle.personal.activity.VipDetilActivity
import com.xq.qcsy.moudle.personal.activity.WalletActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.FileUtils
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.getAppContext
import com.xq.qcsy.utils.getPrefInt
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.asFlow
import rxhttp.toAwaitResponse

/**
 * Implements View.OnClickListener so init can register this fragment on every header and menu
 * view; the three tab labels use QMUI onClick lambdas instead.
 */
class PersonalFragment : BaseFragment<FragmentPersonalBinding>(R.layout.fragment_personal),
    View.OnClickListener {

    /**
     * Assigned in init because the adapter needs the activity; getFollowGameList reads it, so it
     * must not run before init has executed.
     */
    private lateinit var fllowGameListAdapter: FllowGameListAdapter

    /**
     * One instance is reused for every load of the downloaded tab, and submitList replaces its
     * contents each time.
     */
    val myGameAdapter: MyGameAdapter = MyGameAdapter()

    /**
     * Replaced as a whole by the downloading tab's Room query. getDownloadGameList matches apk_id
     * against server ids, and its delete handler takes the file path and database row from here.
     * The list is empty until that tab has been opened.
     */
    var posionList=ArrayList<ApkInfoData>()  //所有本地应用
    
    /**
     * Adapter for the downloading tab; like the others, it is only attached to gameList when its
     * loader receives a response.
     */
    var downloadcenteradapter:DownLoadCenterAdapter = DownLoadCenterAdapter()

    /**
     * 获取已下载列表
     */
    suspend fun getDownloadList() {
        // Requests at most 50 downloaded games. On failure gameList is hidden and emptyView is
        // shown.
        RxHttp.postJson(NetConfig.userGameListUrl)
            .add("limit", 50)
            .toAwaitResponse<UserGameListItemData>()
            .asFlow()
            .catch {
                binding.gameList.setVisibility(View.GONE)
                binding.emptyView.setVisibility(View.VISIBLE)
            }
            .collect {
                // Repaints the tab labels so the downloaded tab looks selected even when onResume
                // or setUserVisibleHint started this load rather than the tab's own click.
                binding.alDownload.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.main_color
                    )
                )
                binding.downloading.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_86909C
                    )
                )
                binding.followGame.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.main_color
                    )
                )
                binding.followGame.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_86909C
                    )
                )

                if(it.size==0){
                    /**
                     * 未获取到已下载列表
                     */
                    binding.gameList.setVisibility(View.GONE)
                    binding.emptyView.setVisibility(View.VISIBLE)
                }else{
                    // Setting the adapter again here makes this tab take over gameList, which the
                    // downloading and followed tabs also use for their adapters.
                    binding.gameList.setVisibility(View.VISIBLE)
                    binding.emptyView.setVisibility(View.GONE)

                    myGameAdapter.submitList(it)
                    binding.gameList.setAdapter(myGameAdapter)
                    // The handler is registered again with every response. position indexes the
                    // list from this response, and deleteItem sends the request, logs the reply and
                    // reloads this list if the request fails.
                    myGameAdapter.addOnItemChildClickListener(R.id.delete) { _, _, position ->
                        lifecycleScope.launch {
                            deleteItem(it[position].id)
                        }
                        // The row leaves the adapter at once, without waiting for the launched
                        // request to finish.
                        myGameAdapter.removeAt(position)
                    }

                    myGameAdapter.addOnItemChildClickListener(R.id.recharge) { _, _, position ->
                        ConfigUtils.appVersion = it.get(position).id.toString()
                        ActivityCollector.startActivityWithExtras(
                            requireActivity(),
                            QuickRechargeActivity::class.java,
                        )
                    }
                    // The title opens the game detail page using game_app_id, not the row id that
                    // the delete and recharge handlers use.
                    myGameAdapter.addOnItemChildClickListener(R.id.title) { _, _, position ->
                        ActivityCollector.startActivityWithExtras(
                            requireActivity(),
                            GameDetilActivity::class.java,
                            "id",
                            it.get(position).game_app_id.toString()
                        )
                    }
                }
            }
    }


    /**
     * 获取列表
     */
    suspend fun getDownloadGameList(result:String){
        // result is the comma-joined apk_id values from the local database; for example, ids 12
        // and 34 arrive as "12,34". A failure is swallowed, so gameList keeps whatever the
        // previous tab showed.
        RxHttp.postJson(NetConfig.platformGameListUrl)
            .add("platform_game_ids", result)
            .toAwaitResponse<List<PlateGameListData>>()
            .asFlow()
            .catch {
                
            }
            .collect {
                val dataList=it
                var tempList=ArrayList<PlateGameListData>()
                // With no local records the matching is skipped and the server list is shown
                // unchanged.
                if(posionList.size !=0){
                    // For each local record the inner loop looks for a server entry with the same
                    // id. With local apk_ids [12, 34] and server ids [34, 12], i=0 matches j=1 and
                    // i=1 matches j=0.
                    for (i in 0..posionList.size-1){
                        for (j in 0..dataList.size-1){
                            if(dataList.get(j).id==posionList.get(i).apk_id){
                                LogUtils.logError("index3", j.toString())
                                // isdownloading is the inverse of apk_isdownload, so a record
                                // whose download has not finished is marked as downloading, and
                                // the delete handler below refuses it.
                                dataList.get(j).isdownloading=!posionList.get(i).apk_isdownload
                                // apk_route is parsed as a Uri and its path is used as the file
                                // path; a plain "/a/b.apk" parses to the same path. select becomes
                                // 1 when that file exists and 2 otherwise.
                                val path: String? = Uri.parse(posionList.get(i).apk_route).path
                                val file = if (path != null) File(path) else null
                                if (file!!.exists()) {
                                    LogUtils.logError("index4", j.toString())
                                    dataList.get(j).select=1
                                } else {
                                    LogUtils.logError("index4", j.toString())
                                    dataList.get(j).select=2
                                }
                                // only the first matching entry is updated
                                break
                            }
                        }
                    }
                    tempList=dataList as ArrayList<PlateGameListData>
                    LogUtils.logError("循环",tempList.toString())
                }else{
                    tempList=it as ArrayList<PlateGameListData>

                    LogUtils.logError("非循环",tempList.toString())
                }
                // Visibility depends only on whether the submitted list is empty; both views are
                // set either way.
                binding.gameList.setVisibility(if (tempList.isEmpty()) View.GONE else View.VISIBLE)
                binding.emptyView.setVisibility(if (tempList.isEmpty()) View.VISIBLE else View.GONE)
                downloadcenteradapter.submitList(tempList)
                binding.gameList.setAdapter(downloadcenteradapter)
                // Deleting is refused with a toast while the row is marked as downloading.
                // Otherwise every local record whose apk_id equals the row's id loses its file and
                // its database row, and then the adapter row is removed.
                downloadcenteradapter.addOnItemChildClickListener(R.id.delete) { _, _, position ->
                    if (downloadcenteradapter.getItem(position)!!.isdownloading) {
                        "正在下载中".showToast()
                    } else {
                        val instance: AppDatabase =
                            AppDatabase.getDatabase(requireActivity())

                        for (index in 0..posionList.size - 1) {
                            if (tempList.get(position).id == posionList.get(index).apk_id) {
                                // 执行删除操作
                                FileUtils.deleteFile(posionList.get(index).apk_route)
                                // The Room delete result and any error are only logged, so the
                                // adapter row is removed even when the database delete fails.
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
                // Reads game_app_id from the adapter's current items at the clicked position.
                downloadcenteradapter.addOnItemChildClickListener(R.id.title) { adapter, _, position ->
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(),
                        GameDetilActivity::class.java,
                        "id",
                        adapter.items.get(position).game_app_id.toString()
                    )
                }
            }
    }

    /**
     * 已下载游戏删除
     */
    suspend fun deleteItem(id:Int) {
        // On failure a toast is shown and the downloaded list is reloaded. The reply is only logged.
        RxHttp.postJson(NetConfig.deleteUserGameUrl)
            .add("id", id)
            .toAwaitResponse<String>()
            .asFlow()
            .catch {
                (it.message ?: it.toString()).showToast()
                // Reloading the downloaded list also brings back the row that the delete click had
                // already removed from the adapter.
                getDownloadList()
            }
            .collect {
                LogUtils.logError("LogDeleteItem",it.toString())
            }
    }

    /**
     * 获取关注列表
     */
    suspend fun getFollowGameList() {
        // Requests at most 50 followed games. Errors are ignored, so after a failure gameList
        // keeps the previous tab's content while the followed tab's label is highlighted.
        RxHttp.postJson(NetConfig.followGameListUrl)
            .add("limit", 50)
            .toAwaitResponse<FllowGameListData>()
            .asFlow()
            .catch {

            }
            .collect {
                LogUtils.logError("getFollowGameList",it.toString())
                if(it.list.isEmpty()){
                    binding.gameList.setVisibility(View.GONE)
                    binding.emptyView.setVisibility(View.VISIBLE)
                }else{
                    binding.gameList.setVisibility(View.VISIBLE)
                    binding.emptyView.setVisibility(View.GONE)
                    fllowGameListAdapter.submitList(it.list)
                    binding.gameList.setAdapter(fllowGameListAdapter)
                    // Unlike the other lists, a click anywhere on the item opens the detail page,
                    // passing the item's own id as the "id" extra.
                    fllowGameListAdapter.setOnItemClickListener { adapter, _, position ->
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

    @SuppressLint("UseCompatLoadingForDrawables")
    private suspend fun getUserInfo() {
        // Errors are ignored, so after a failure the header keeps its earlier values, either from
        // a previous load or from onResume's logged-out reset.
        RxHttp.postJson(NetConfig.userInfoUrl)
            .toAwaitResponse<UserInfoData>()
            .asFlow()
            .catch {

            }
            .collect {
                // ConfigUtils.nickName receives the user's id as text, and avatarUrl receives
                // user_mark.
                ConfigUtils.nickName = it.id.toString()
                ConfigUtils.avatarUrl = it.user_mark
                LogUtils.logError("getUserInfo",it.user_level.toString())
                // When the scores differ the bar is scaled to next_score; for example, 40 and 100
                // give a bar 40 percent full and the text "40/100". When they are equal the bar is
                // full and both numbers show current_score.
                if(it.current_score != it.next_score){
                    binding.levelProgress.max=it.next_score
                    binding.levelProgress.progress=it.current_score
                    binding.scoreText.text="${it.current_score}/${it.next_score}"
                }else{
                    binding.levelProgress.max=it.current_score
                    binding.levelProgress.progress=it.current_score
                    binding.scoreText.text="${it.current_score}/${it.current_score}"
                }

                Glide.with(this@PersonalFragment).load(it.level_icon).into(binding.levelIcon)

                // The level chooses the bar drawable and the text color: 0, 1 to 5, 6 to 10, or 11
                // to 13. Level 7, for example, gets progress_10_bg with color_72529E. A level
                // outside these ranges keeps whatever drawable and color were set before.
                if(it.user_level==0){
                    binding.levelProgress.progressDrawable = ContextCompat.getDrawable(requireActivity(),R.drawable.progerss_0_bg)
                    binding.scoreText.setTextColor(ContextCompat.getColor(requireActivity(),R.color.color_61636A))
                }else if(it.user_level in 1..5){
                    LogUtils.logError("getUserInfo",it.user_level.toString())
                    binding.levelProgress.progressDrawable = ContextCompat.getDrawable(requireActivity(),R.drawable.progress_5_bg)
                    binding.scoreText.setTextColor(ContextCompat.getColor(requireActivity(),R.color.color_6885AE))
                }else if(it.user_level in 6..10){
                    binding.levelProgress.progressDrawable = ContextCompat.getDrawable(requireActivity(),R.drawable.progress_10_bg)
                    binding.scoreText.setTextColor(ContextCompat.getColor(requireActivity(),R.color.color_72529E))
                }else if(it.user_level in 11..13){
                    binding.levelProgress.progressDrawable = ContextCompat.getDrawable(requireActivity(),R.drawable.progress_13_bg)
                    binding.scoreText.setTextColor(ContextCompat.getColor(requireActivity(),R.color.color_C79B3E))
                }

                val options =
                    RequestOptions.circleCropTransform()
                // An empty avatar falls back to the app logo; both are circle-cropped.
                if (it.avatar.isNotEmpty()) {
                    Glide.with(this@PersonalFragment).load(it.avatar)
                        .apply(options)
                        .into(binding.avatar)
                } else {

                    Glide.with(this@PersonalFragment).load(R.drawable.logo)
                        .apply(options)
                        .into(binding.avatar)
                }
                // With an empty nickname the app name is both shown and stored in
                // ConfigUtils.region; otherwise the nickname is used for both.
                if(it.nickname.length>0){
                    ConfigUtils.region = it.nickname
                    binding.nickname.setText(it.nickname)
                }else{
                    ConfigUtils.region = resources.getString(
                        R.string.app_name)
                    binding.nickname.setText(resources.getString(
                        R.string.app_name))
                }
                ConfigUtils.autoLogin
                // Balance and income are shown as the server returns them; the logged-out state in
                // onResume uses "0.00" for both.
                binding.balanceAmount.setText(it.balance)
                binding.incomeAmount.setText(it.income)

            }

    }
    
    

    /**
     * 获取消息数量
     */
    private suspend fun getMessageCount() {
        // Turns off RxHttp's global parameter assembly for this request, so the usertoken and
        // userid headers are added here by hand from preferences.
        RxHttp.postJson(NetConfig.messageCountUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken",getPrefString("token"))
            .addHeader("userid",getPrefString("userid"))
            .toAwaitResponse<MessageCountData>()
            .asFlow()
            .catch {

            }
            .collect {
                // The badge counts messages plus notices. A total of 0 hides it, 60 + 45 = 105
                // shows "99+", and 3 + 4 shows "7".
                val contacts =  it.message + it.notice

                LogUtils.logError("personalgetMessageCount",contacts.toString())
                when {
                    contacts == 0 -> {
                        binding.messageCount.setVisibility(View.GONE)
                    }
                    contacts > 99 -> {
                        binding.messageCount.setVisibility(View.VISIBLE)
                        binding.messageCount.setText("99+")
                    }
                    else -> {
                        binding.messageCount.setVisibility(View.VISIBLE)
                        binding.messageCount.setText(contacts.toString())
                    }
                }
            }

    }




    /**
     * Runs once the binding exists. It registers this fragment for header clicks, loads the share
     * banner and wires the three tab labels; the followed tab's adapter is created here.
     */
    override fun init() {
        stautsbar(R.color.color_F5F5F5)
        // gameList cannot take focus in touch mode, so the last requestFocus lands on
        // customerService.
        binding.gameList.setFocusableInTouchMode(false)
        binding.gameList.requestFocus()
        binding.customerService.setFocusableInTouchMode(true)
        binding.customerService.requestFocus()
        binding.avatar.setOnClickListener(this)
        binding.nickname.setOnClickListener(this)
        binding.wallet.setOnClickListener(this)
        binding.myIncome.setOnClickListener(this)
        binding.setting.setOnClickListener(this)
        binding.rechargeRecord.setOnClickListener(this)
        binding.coupon.setOnClickListener(this)
        binding.systemNews.setOnClickListener(this)
        binding.aboutUs.setOnClickListener(this)
        binding.gameList.setLayoutManager(LinearLayoutManager(activity))
        binding.customerService.setOnClickListener(this)
        binding.vipDetail.setOnClickListener(this)

        // MultiTransformation applies its transformations in order, so the image is center-cropped
        // first and the 8dp corners, converted to pixels, are rounded on the cropped bounds.
        val multiTransformation = MultiTransformation(
            CenterCrop(),
            RoundedCorners(DipPx.dpToPx(getAppContext(), 8f))
        )
        val options =
            RequestOptions()
                .transform(multiTransformation)
        Glide.with(this@PersonalFragment).load(R.drawable.personal_share_bg)
            .apply(options)
            .into(binding.shareBanner)
        binding.shareBanner.setOnClickListener(this)
        // The downloading tab reads every ApkInfoData row from Room, then loads the matching
        // server entries. The labels are recolored at once, before the query returns.
        binding.downloading.onClick {
            val list = ArrayList<ApkInfoData>()
            val database = AppDatabase.getDatabase(requireActivity())
            DatbaseHelper.subscribeDbResult(database.apkInfoDao().queryAllData(), { apkList ->
                list.addAll(apkList)
                // posionList is replaced before the request starts, so getDownloadGameList matches
                // against these fresh records. An empty table sends an empty id string.
                posionList = list
                lifecycleScope.launch {
                    getDownloadGameList(list.joinToString(",") { apk -> apk.apk_id.toString() })
                }
            }, { error ->
                error.printStackTrace()
            })

            
            binding.downloading.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color
                )
            )
            binding.alDownload.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            binding.followGame.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
        }
        // The downloaded tab reloads from the server on every click.
        binding.alDownload.onClick {
            lifecycleScope.launch {
                getDownloadList()
            }
            binding.alDownload.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color
                )
            )
            binding.downloading.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            binding.followGame.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
        }

        // Created before the followed tab's click can fire, which getFollowGameList relies on.
        fllowGameListAdapter = FllowGameListAdapter(requireActivity())
        // The followed tab recolors its labels and then loads up to 50 followed games.
        binding.followGame.onClick {
            binding.followGame.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color
                )
            )
            binding.downloading.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            binding.alDownload.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_86909C
                )
            )
            lifecycleScope.launch {
                getFollowGameList()
            }
        }

    }

    /**
     * Binds to the view the base class has already inflated from fragment_personal.
     */
    override fun initBinding(view: View): FragmentPersonalBinding {
        return FragmentPersonalBinding.bind(view)
    }

    /**
     * Matches the clicked view by identity against the binding. setting, customerService and
     * aboutUs open without a check. The other nine targets open only when the "token" preference
     * is non-empty and start the one-key login otherwise. A view that matches none of them does
     * nothing.
     */
    override fun onClick(view: View?) {
        if (view == binding.nickname) {
            /**
             * 登录编辑
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), ProFileActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.avatar) {
            /**
             * 登录编辑
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), ProFileActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.vipDetail) {
            /**
             * Vip详情
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), VipDetilActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.wallet) {
            /**
             * 钱包
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), WalletActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.myIncome) {
            /**
             * 我的收益
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), MyIncomeActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.customerService) {
            /**
             * 客服中心
             */
            ActivityCollector.openCustomerEntry(requireActivity())

        } else if (view == binding.setting) {
            /**
             * 设置
             */

            ActivityCollector.startActivityWithExtras(requireActivity(), SettingActivity::class.java)

        } else if (view == binding.rechargeRecord) {
            /**
             * 充值记录
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), RechargeRecordActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.coupon) {
            /**
             * 优惠券
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), CouponListActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.systemNews) {
            /**
             * 消息通知
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), SystemNewsActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        } else if (view == binding.aboutUs) {
            /**
             * 关于我们
             */
            ActivityCollector.startActivityWithExtras(requireActivity(), AboutUsActivity::class.java)

        } else if (view == binding.shareBanner) {
            /**
             * 分享
             */
            if (getPrefString("token").length> 0) {
                ActivityCollector.startActivityWithExtras(requireActivity(), ShareActivity::class.java)
            } else {
                OneKeyInitUtils.startOneKeyLogin(requireActivity())
            }

        }
    }

    /**
     * Logs is_oem, and with a stored token loads user info and then the downloaded list. This runs
     * whether the hint is true or false.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.logError("setUserVisibleHint",getPrefInt("is_oem").toString())
            if (getPrefString("token").length > 0) {
                // Both calls run in one coroutine, so the list request starts only after the user
                // info flow has completed.
                lifecycleScope.launch {
                    getUserInfo()
                    getDownloadList()
                }
            }

    }

    /**
     * Each resume hides the share banner when is_oem is 1, scrolls to the top and marks the
     * downloaded tab as selected, before refreshing the rest of the page.
     */
    override fun onResume() {
        super.onResume()
        val getisOem = getPrefInt("is_oem")
        if(getisOem==1){
            binding.shareBanner.setVisibility(View.GONE)
        }else{
            binding.shareBanner.setVisibility(View.VISIBLE)
        }

        // The scroll runs on every resume, so returning from another screen always shows the
        // header first.
        binding.scrollView.fullScroll(View.FOCUS_UP)
        binding.alDownload.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.main_color
            )
        )
        binding.downloading.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_86909C
            )
        )
        binding.followGame.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_86909C
            )
        )
        // With no token the header gets the same placeholders that getUserInfo would overwrite:
        // logo avatar, level-0 bar and color, zero amounts, "0/0" and no badge.
        if (getPrefString("token").length == 0) {
            val options = RequestOptions.circleCropTransform()
            Glide.with(this@PersonalFragment).load(R.drawable.logo)
                .apply(options)
                .into(binding.avatar)
            binding.nickname.setText("未登录")
            binding.gameList.setVisibility(View.GONE)
            binding.emptyView.setVisibility(View.VISIBLE)
            binding.levelProgress.progressDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.progerss_0_bg)
            binding.incomeAmount.setText("0.00")
            binding.balanceAmount.setText("0.00")
            binding.messageCount.setVisibility(View.GONE)
            binding.levelIcon.setImageResource(R.mipmap.vip_icon)
            binding.scoreText.setText("0/0")
            binding.scoreText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_61636A))
        } else {
            // The three loaders run one after another in one coroutine, so a slow user info
            // request also delays the list and the message badge.
            lifecycleScope.launch {
                getUserInfo()
                getDownloadList()
                getMessageCount()
            }
        }

    }
    
    


}
