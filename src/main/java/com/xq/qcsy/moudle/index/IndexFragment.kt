/*
 * Drives a home screen that shows one of five panels at a time: a recommendation page, a
 * limited-time discount list, a newest-game list, a server-opening list and a ranking. init wires
 * views, adapters and refresh listeners, and onClick switches panels by toggling visibility and
 * tab styling, then launches the matching load in lifecycleScope. Each load posts through RxHttp,
 * collects a typed Flow and binds the result to an adapter or to views. The three paged lists
 * share one PageInfo, so every panel switch or pull-to-refresh resets it before the first page is
 * requested, and each successful page advances it.
 */
package com.xq.qcsy.moudle.index

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.qmuiteam.qmui.kotlin.onClick
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.launcher.model.AccountInfo
import com.xq.qcsy.R
import com.xq.qcsy.adapter.IndexClassifyListAdapter
import com.xq.qcsy.adapter.IndexListAdapter
import com.xq.qcsy.adapter.IndexTopBannerAdapter
import com.xq.qcsy.adapter.NewGameListAdapter
import com.xq.qcsy.adapter.OpenServiceListAdapter
import com.xq.qcsy.adapter.RankListAdapter
import com.xq.qcsy.adapter.RecommendDiscountGameListAdapter
import com.xq.qcsy.adapter.SearchListAdapter
import com.xq.qcsy.base.BaseFragment
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.BannerDataItem
import com.xq.qcsy.bean.DefaultSearchData
import com.xq.qcsy.bean.DiscountGameData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.IndexListData
import com.xq.qcsy.bean.IsReceiveData
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.bean.TodayOpenServiceData
import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.FragmentIndexBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.index.activity.GreenHandActivity
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.public_.activity.SearchHistoryActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.base64Encode
import com.xq.qcsy.utils.getAppContext
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import com.xq.qcsy.view.runCountdown
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class IndexFragment : BaseFragment<FragmentIndexBinding>(R.layout.fragment_index),
    View.OnClickListener {
    /**
     * Created eagerly, unlike the other adapters; getClassifyList fills it and attaches it to the
     * grid only after a successful response.
     */
    private val indexClassifyListAdapter = IndexClassifyListAdapter()
    /**
     * The lateinit adapters are assigned in init, so running any load method before init would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var newGameListAdapter: NewGameListAdapter
    private lateinit var discountListAdapter: SearchListAdapter
    private lateinit var openServiceListAdapter: OpenServiceListAdapter
    private lateinit var recommendDiscountGameListAdapter: RecommendDiscountGameListAdapter
    /**
     * Single paging cursor shared by the discount, newest-game and server-opening lists. Whichever
     * list loads next reads and advances it, which is why each tab switch and each refresh resets
     * it first.
     */
    private val pageInfo = PageInfo()
    /**
     * Assigned only in getRankListData, and only when the ranking has more than three entries.
     */
    private lateinit var rankListAdapter: RankListAdapter
    /**
     * Type sent with server-opening requests. The two sub-tabs set it to "2" or "3", so later
     * pull-to-refresh and load-more keep using the chosen sub-tab.
     */
    private var openservicetype = "2"
    /**
     * Runs once the binding is ready. It loads animated images from the app's assets with Glide
     * and registers this fragment as the click listener for every tab and shortcut. It creates the
     * list adapters and layout managers and attaches refresh and load-more listeners. It also
     * starts the limited-time discount strip load and an automatic refresh of the server-opening
     * list.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun init() {
        Glide.with(requireActivity())
            .load("file:///android_asset/vipflag.gif")
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.fabImage)
        Glide.with(this)
            .load("file:///android_asset/index_top_discount_img.gif")
            .into(binding.discountTabImage)

        binding.recommendClassify.setOnClickListener(this)//分类查看
        binding.rechargeImage.setOnClickListener(this)//充值
        binding.searchLayout.setOnClickListener(this)//搜索
        binding.fabImage.setOnClickListener(this)//first
        binding.discountTabImage.setOnClickListener(this)//first
        binding.newgameOpenServiceClassify.setOnClickListener(this)
        binding.rankListClassify.setOnClickListener(this)//排行榜
        binding.newgameFirstClassify.setOnClickListener(this)//最新游戏
        Glide.with(this)
            .load("file:///android_asset/small_game.gif")
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.recommendList.smallGameGif)
        binding.recommendList.smallGame.setOnClickListener(this)
        binding.recommendList.customerService.setOnClickListener(this)
        binding.recommendList.quickRecharge.setOnClickListener(this)
        binding.recommendList.newRead.setOnClickListener(this)
        //限时折扣列表
        binding.recommendList.discountGameList.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // submitList in getTimeDiscountList needs recommendDiscountGameListAdapter, which is
        // assigned just after this launch.
        lifecycleScope.launch {
            getTimeDiscountList()
        }
        recommendDiscountGameListAdapter = RecommendDiscountGameListAdapter()
        binding.recommendList.discountGameList.adapter = recommendDiscountGameListAdapter

        initFresh()

        binding.topLayout.addStatusBarTopPadding()
        // Scroll callback of the recommendation page. Besides logging, it switches the top bar
        // between two looks. Once scrollY (i1) reaches 60% of the first child's measured height,
        // the bar gets an opaque background and dark tab text; below that it is transparent with
        // white text. For example, a first child 500 px tall flips the style at scrollY 300.
        binding.recommendList.scrollView.setOnScrollChangeListener { view: View?, i: Int, i1: Int, i2: Int, i3: Int ->

            if (i1 > i2) {
                LogUtils.logDebug("setOnScrollChangeListener下滑")
            }
            if (i1 < i3) {
                LogUtils.logError("=====", "上滑")
            }
            if (i1 == 0) {
                LogUtils.logError("=====", "滑倒顶部")
            }
            LogUtils.logDebug("-----" + binding.recommendList.layoutRecommend.getChildAt(0).measuredHeight)
            if (i1 >= binding.recommendList.layoutRecommend.getChildAt(0).measuredHeight * 0.6) {
                binding.topLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_F5F6F8
                    )
                )
                binding.searchLayout.setBackgroundResource(R.drawable.shape_white_bg_18)
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1D2129
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
            } else {
                binding.searchLayout.setBackgroundResource(R.drawable.shape_index_serch_view_bg)
                binding.topLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.transparent
                    )
                )
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
            if (i1 == view!!.measuredHeight - 0) {
                //如果高度相等说明滚动到了底部
                LogUtils.logError("=====", "滑倒底部")
            }
        }
        // Four columns with 20 px spacing. Since getClassifyList asks for at most 8 types, the
        // grid shows at most two rows.
        binding.recommendList.classifyList.setNumColumns(4)
        binding.recommendList.classifyList.setHorizontalSpacing(20)
        binding.recommendList.classifyList.setVerticalSpacing(20)
        //限时折扣列表
        binding.discountList.discountList.layoutManager = LinearLayoutManager(activity)
        discountListAdapter =
            SearchListAdapter(requireActivity())
        binding.discountList.discountList.adapter = discountListAdapter
        statusBarOnly {
        }
        //最新游戏
        binding.newgameFirstClassify.setOnClickListener(this)
//今日最新
        binding.newgameFirst.alreadyOpenList.layoutManager = LinearLayoutManager(getAppContext())
        newGameListAdapter = NewGameListAdapter(requireActivity())
        binding.newgameFirst.alreadyOpenList.adapter = newGameListAdapter
        // Pull-to-refresh resets the shared cursor, so the next response counts as a first page
        // and replaces the list. Load-more keeps the cursor, which the previous successful page
        // has already advanced.
        binding.newgameFirst.refreshLayout.setOnRefreshListener {
            pageInfo.resetPage()
            lifecycleScope.launch {
                getTodayNewGameList()
            }
        }
        binding.newgameFirst.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                getTodayNewGameList()
            }
        }
        //今日开服
        binding.newgameOpenServiceClassify.setOnClickListener(this)
        //金标开服
        binding.newgameOpenService.openGameList.layoutManager = LinearLayoutManager(getAppContext())
        binding.newgameOpenService.todayOpen.setOnClickListener(this)
        binding.newgameOpenService.jijiangOpen.setOnClickListener(this)
        binding.newgameOpenService.smartRefresh.setEnableOverScrollDrag(false)//设置是否开启越界拖动（仿苹果效果）
        openServiceListAdapter = OpenServiceListAdapter(requireActivity())
        binding.newgameOpenService.openGameList.adapter = openServiceListAdapter
        binding.newgameOpenService.smartRefresh.autoRefresh()

        // Refresh goes through refreshTodayOpenservice, which resets the cursor. Load-more calls
        // the loader directly with the current sub-tab type.
        binding.newgameOpenService.smartRefresh.setOnRefreshListener {
            refreshTodayOpenservice(openservicetype)
        }
        binding.newgameOpenService.smartRefresh.setOnLoadMoreListener {
            lifecycleScope.launch {
                getTodayOpenservice(openservicetype)
            }
        }
        //排行榜
        binding.rankListClassify.setOnClickListener(this)
        // Only the layout manager is set here; the adapter is created in getRankListData.
        binding.rankList.rankList.layoutManager = LinearLayoutManager(getAppContext())

    }

    /**
     * Binds the discount panel's refresh layout. Refresh restarts from the first page, and
     * load-more fetches whatever page the shared cursor currently points at.
     */
    private fun initFresh(){

        binding.discountList.refreshLayout.setOnRefreshListener {
            refreshDiscountList()
        }
        binding.discountList.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                getDiscountList()
            }
        }
    }

    /**
     * Single click handler for all registered views; when compares v against each bound view. The
     * five top-level tab branches each leave exactly one of the five panels visible and restyle
     * the tab labels. The other branches open activities, and several are gated on a stored token:
     * when the "token" preference is empty, the user is sent to one-key login instead.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onClick(v: View?) {
        when (v) {

            // The VIP entry and both recharge entries open their activity only when a token is
            // stored; otherwise they start one-key login.
            binding.fabImage -> {//会员
                if(getPrefString("token").isNotEmpty()){
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(), FirstVipActivity::class.java
                    )
                }else{
                    OneKeyInitUtils.startOneKeyLogin(requireActivity())
                }
            }
            // Newest-games tab: resets the cursor and loads page one. autoRefreshAnimationOnly
            // only plays the refresh header; the load itself is the launch above.
            binding.newgameFirstClassify -> {
                //最新游戏-今日最新
                pageInfo.resetPage()
                lifecycleScope.launch {
                    getTodayNewGameList()
                }
                binding.newgameFirst.refreshLayout.autoRefreshAnimationOnly()
                binding.newgameFirstClassify.setImageResource(R.mipmap.index_newgame_first_icon)
                binding.recommendClassify.textSize = 13f
                binding.rankListClassify.textSize = 13f
                binding.newgameOpenServiceClassify.textSize = 13f
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.recommendList.root.visibility = View.GONE
                binding.discountList.root.visibility = View.GONE
                binding.newgameFirst.root.visibility = View.VISIBLE
                binding.newgameOpenService.root.visibility = View.GONE
                binding.rankList.root.visibility = View.GONE
            }
            // Server-opening tab: reloads the first page for the current sub-tab type. After the
            // visibility lines below, only the server-opening panel is shown.
            binding.newgameOpenServiceClassify -> {
                //最新游戏-开服
                pageInfo.resetPage()
                refreshTodayOpenservice(openservicetype)
                binding.recommendClassify.textSize = 13f
                binding.newgameFirst.root.visibility = View.VISIBLE
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1D2129
                    )
                )
                binding.newgameOpenServiceClassify.textSize = 16f
                binding.rankListClassify.textSize = 13f
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.recommendList.root.visibility = View.GONE
                binding.discountList.root.visibility = View.GONE
                binding.newgameFirst.root.visibility = View.GONE
                binding.newgameOpenService.root.visibility = View.VISIBLE
                binding.rankList.root.visibility = View.GONE
                binding.newgameFirstClassify.setImageResource(R.mipmap.index_newgame_first_icon_un)
            }
            // Sub-tab "2": reloads the first page and stores the type so later refresh and
            // load-more stay on this sub-tab. The type is passed explicitly, so the launch does
            // not depend on openservicetype being assigned on the following line. The two labels
            // then swap colour, size, weight and underline indicator.
            binding.newgameOpenService.todayOpen -> {
                //今日开服-小游戏
                pageInfo.resetPage()
                refreshTodayOpenservice("2")
                openservicetype = "2"
                binding.newgameOpenService.todayText.setTextColor(
                    ContextCompat.getColor(
                        getAppContext(),
                        R.color.color_1D2129
                    )
                )
                binding.newgameOpenService.todayText.textSize = 16f
                binding.newgameOpenService.todayView.visibility = View.VISIBLE
                binding.newgameOpenService.todayText.setTypeface(null, Typeface.BOLD)

                binding.newgameOpenService.jijiangText.setTextColor(
                    ContextCompat.getColor(
                        getAppContext(),
                        R.color.color_86909C
                    )
                )
                binding.newgameOpenService.jijiangText.textSize = 14f
                binding.newgameOpenService.jijiangView.visibility = View.GONE
                binding.newgameOpenService.jijiangText.setTypeface(null, Typeface.NORMAL)

            }
            // Mirror of the branch above, for type "3".
            binding.newgameOpenService.jijiangOpen -> {
                //今日开服-金标
                pageInfo.resetPage()
                refreshTodayOpenservice("3")
                openservicetype = "3"
                binding.newgameOpenService.jijiangText.setTextColor(
                    ContextCompat.getColor(
                        getAppContext(),
                        R.color.color_1D2129
                    )
                )
                binding.newgameOpenService.jijiangText.textSize = 16f
                binding.newgameOpenService.jijiangView.visibility = View.VISIBLE
                binding.newgameOpenService.jijiangText.setTypeface(null, Typeface.BOLD)

                binding.newgameOpenService.todayText.setTextColor(
                    ContextCompat.getColor(
                        getAppContext(),
                        R.color.color_86909C
                    )
                )
                binding.newgameOpenService.todayText.textSize = 14f
                binding.newgameOpenService.todayView.visibility = View.GONE
                binding.newgameOpenService.todayText.setTypeface(null, Typeface.NORMAL)

            }
            // Ranking tab: the ranking is not paged, so the shared cursor is left alone, and the
            // whole list is fetched again on every click.
            binding.rankListClassify -> {
                //排行榜
                lifecycleScope.launch {
                    getRankListData()
                }
                binding.recommendClassify.textSize = 13f
                binding.newgameOpenServiceClassify.textSize = 13f
                binding.rankListClassify.textSize = 16f
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_1D2129
                    )
                )
                binding.newgameFirstClassify.setImageResource(R.mipmap.index_newgame_first_icon_un)
                binding.recommendList.root.visibility = View.GONE
                binding.discountList.root.visibility = View.GONE
                binding.newgameFirst.root.visibility = View.GONE
                binding.rankList.root.visibility = View.VISIBLE
                binding.newgameOpenService.root.visibility = View.GONE
            }
            // Discount tab: refreshDiscountList resets the cursor and loads page one.
            binding.discountTabImage -> {
                //限时折扣
                refreshDiscountList()
                binding.recommendClassify.textSize = 13f
                binding.newgameOpenServiceClassify.textSize = 13f
                binding.rankListClassify.textSize = 13f
                binding.newgameFirstClassify.setImageResource(R.mipmap.index_newgame_first_icon_un)
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_86909C
                    )
                )
                binding.recommendList.root.visibility = View.GONE
                binding.discountList.root.visibility = View.VISIBLE
                binding.newgameFirst.root.visibility = View.GONE
                binding.rankList.root.visibility = View.GONE
                binding.newgameOpenService.root.visibility = View.GONE
            }
            // Recommendation tab: scrolls the page back to its top, where the scroll listener uses
            // the transparent bar, so the labels are set to white to match it.
            binding.recommendClassify -> {
                //推荐分类
                pageInfo.resetPage()
                binding.recommendList.scrollView.fling(0)//如果之前用过fling(velocity) 那么滚动条就会在当前 y 轴方向上滚动
                binding.recommendList.scrollView.smoothScrollTo(0, 0)
                binding.recommendClassify.setTypeface(Typeface.DEFAULT_BOLD)
                binding.recommendClassify.textSize = 16f
                binding.newgameFirstClassify.setImageResource(R.mipmap.index_newgame_first_icon_un)
                binding.recommendClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.newgameOpenServiceClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.newgameOpenServiceClassify.textSize = 13f
                binding.rankListClassify.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.rankListClassify.textSize = 13f
                binding.recommendList.root.visibility = View.VISIBLE
                binding.discountList.root.visibility = View.GONE
                binding.newgameFirst.root.visibility = View.GONE
                binding.newgameOpenService.root.visibility = View.GONE
                binding.rankList.root.visibility = View.GONE
            }
            binding.rechargeImage -> {
                if(getPrefString("token").isNotEmpty()){
                    //充值
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(), QuickRechargeActivity::class.java
                    )
                }else{
                    OneKeyInitUtils.startOneKeyLogin(requireActivity())
                }

            }
            // Search opens without any token check.
            binding.searchLayout -> {
                ActivityCollector.startActivityWithExtras(
                    requireActivity(),
                    SearchHistoryActivity::class.java
                )
            }
            // Mini-game shop. With a stored token, it builds an account for the mini-game SDK from
            // "prod" plus ConfigUtils.shareUrl, the nickname and the Base64 form of the token.
            // That login info is set before the SDK preloads and enters the shop.
            binding.recommendList.smallGame -> {
                if (getPrefString("token").isNotEmpty()) {
                    val context: Context = getAppContext()
                    OpenSdkLoginManager.getOpenSdkLoginInfo(context)
                    val account = AccountInfo(
                        "prod" + ConfigUtils.shareUrl,
                        ConfigUtils.nickName,
                        String(base64Encode(getPrefString("token")))
                    )
                    MiniSDK.setLoginInfo(context, account, null)
                    MiniSDK.preloadMiniGame(context)
                    MiniSDK.enterShop(requireActivity(), "debugMode")
                    //点击游戏商店进入页面
                } else {
                    OneKeyInitUtils.startOneKeyLogin(requireActivity())
                }

            }
            binding.recommendList.customerService -> {
                ActivityCollector.openCustomerEntry(requireActivity())
            }
            binding.recommendList.quickRecharge -> {
                //充值
                if(getPrefString("token").isNotEmpty()) {
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(), QuickRechargeActivity::class.java
                    )
                }else{
                    OneKeyInitUtils.startOneKeyLogin(requireActivity())
                }
            }
            binding.recommendList.newRead -> {
                ActivityCollector.startActivityWithExtras(
                    requireActivity(), GreenHandActivity::class.java
                )
            }
        }
    }


    /**
     * Each time the fragment becomes visible to the user, it loads the banner, the recommendation
     * list and the classification grid. They run one after another in a single coroutine, because
     * each suspend function returns only when its flow has finished.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {

            lifecycleScope.launch {
                getBannerData()
                getIndexRecommendListInfo()
                getClassifyList()
            }
        }
    }

    /**
     * Posts to the banner endpoint, and any error is swallowed by the empty catch, leaving the
     * banner as it was. On success it ties the banner to this fragment's lifecycle and installs a
     * fresh adapter. Its click handler opens GameDetilActivity with the tapped item's id, looked
     * up by position in the same result list.
     */
    private suspend fun getBannerData() {
        //请求banner
        RxHttp.postEncryptJson(NetConfig.bannerUrl)
            .toFlowResponse<List<BannerDataItem>>()
            .catch {
            }
            .collect { result ->
                binding.recommendList.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                binding.recommendList.banner.setAdapter(
                    IndexTopBannerAdapter(result)
                )
                binding.recommendList.banner.setOnBannerListener { data, position -> //点击事件
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(),
                        GameDetilActivity::class.java,
                        "id",
                        result[position].id.toString()
                    )
                }
            }

    }

    /**
     * Requests at most 8 game types, sending the stored token and user id as headers.
     * setAssemblyEnabled(false) opts this request out of RxHttp's common-parameter assembly.
     * activity?.let skips setData when the fragment has no activity, but the adapter is still
     * assigned to the grid.
     */
    private suspend fun getClassifyList() {
        RxHttp.postEncryptJson(NetConfig.gameTypeUrl).setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("limit", 8)
            .toFlowResponse<BaseListResponseData<TypeData>>()
            .catch {
            }
            .collect { result ->
                activity?.let { indexClassifyListAdapter.setData(it,result.list) }
                binding.recommendList.classifyList.adapter = indexClassifyListAdapter

            }
    }

    /**
     * Hides the floating VIP image when the server reports is_received == 1; any other value, such
     * as 0, shows it. onResume calls this only when ConfigUtils.debugMode is set.
     */
    private suspend fun getFirstVipInfo() {
        RxHttp.postEncryptJson(NetConfig.isReceivedUrl)
            .toFlowResponse<IsReceiveData>()
            .catch {
            }
            .collect { result ->
                LogUtils.logError("getFirstVipInfo", result.is_received.toString())
                if (result.is_received == 1) {
                    binding.fabImage.visibility = View.GONE
                } else {
                    binding.fabImage.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Each success builds a new layout manager and a new IndexListAdapter over the whole result,
     * replacing what the list showed; errors leave it unchanged. It is called from both
     * setUserVisibleHint and onResume.
     */
    private suspend fun getIndexRecommendListInfo() {
        //请求首页推荐列表

        RxHttp.postEncryptJson(NetConfig.indexRecommendUrl)
            .toFlowResponse<List<IndexListData>>()
            .catch {
            }
            .collect { result ->
                LogUtils.logDebug("getIndexRecommendListInfo")
                binding.recommendList.indexList.layoutManager =
                    LinearLayoutManager(activity)
                var adapter =
                    IndexListAdapter(requireActivity(), result)
                binding.recommendList.indexList.adapter = adapter
            }

    }

    /**
     * On every resume, it refreshes the recommendation list and the search placeholder in two
     * separate coroutines. The VIP image is hidden outright unless ConfigUtils.debugMode is set,
     * in which case getFirstVipInfo decides its visibility.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            getIndexRecommendListInfo()
        }
        lifecycleScope.launch {
            getSearchDesc()
        }
        if (ConfigUtils.debugMode) {
            lifecycleScope.launch {
                getFirstVipInfo()
            }
        } else {
            binding.fabImage.visibility = View.GONE
        }

    }

    /**
     * Puts the server's default search text into the search bar; on error the previous text stays.
     */
    private suspend fun getSearchDesc() {
        RxHttp.postEncryptJson(NetConfig.defaultSearchUrl)
            .toFlowResponse<DefaultSearchData>()
            .catch {
            }
            .collect { result ->
                binding.searchDescText.text = result.default_search
            }
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.logDebug("onDetach")
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Loads the discount strip on the recommendation page. It starts a countdown to
     * result.end_time, updated through CountdownUpdateListener, and submits game_app to the
     * horizontal adapter. It also makes the strip header open MoreGameActivity with a fixed title
     * and the discount's id as game_id.
     */
    private suspend fun getTimeDiscountList() {
        //请求首页今日折扣列表
        RxHttp.postEncryptJson(NetConfig.timeDiscountUrl)
            .toFlowResponse<DiscountGameData>()
            .catch {
            }
            .collect { result ->
                LogUtils.logDebug("endtime" + result.end_time)
                runCountdown(this, result.end_time, CountdownUpdateListener(this)::updateCountdown)

                recommendDiscountGameListAdapter.submitList(result.game_app)
                binding.recommendList.discountGame.setOnClickListener{
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(), MoreGameActivity::class.java,
                        "title","限时折扣",
                        "game_id",result.id.toString()
                    )
                }
            }
    }

    /**
     * Restarts the discount list. The cursor reset comes before the launch, so getDiscountList
     * reads page one and treats the response as a first page.
     */
    private fun refreshDiscountList() {
        pageInfo.resetPage()
        lifecycleScope.launch {
            getDiscountList()
        }
    }

    /**
     * Fetches one page of 10 games for the fixed search term at the cursor's current page. On
     * error it stops whichever animation matches the page kind and toasts the message. On success
     * a first page replaces the list, and later pages are appended. The rule pageNumber * 10 >
     * count marks no more data; otherwise the cursor advances. With count 25, page 2 gives 20 >
     * 25, which is false, so the cursor moves to 3. Page 3 gives 30 > 25, which turns load-more
     * off.
     */
    private suspend fun getDiscountList() {
        //请求首页折扣列表
        RxHttp.postEncryptJson(NetConfig.gameListUrl)
            .add("search","0.1折")
            .add("page", pageInfo.pageNumber)
            .add("limit", 10)
            .toFlowResponse<BaseListResponseData<GameApp>>()
            .catch { error ->
                if (pageInfo.isFirstPage) {
                    binding.discountList.refreshLayout!!.finishRefresh()
                } else {
                    binding.discountList.refreshLayout!!.finishLoadMore()
                }
                showToast(error.message ?: error.toString())
            }
            .collect { result ->

                if(pageInfo.isFirstPage) {
                    binding.discountList.refreshLayout.finishRefresh()
                    discountListAdapter.submitList(result.list)
                }else{
                    binding.discountList.refreshLayout.finishLoadMore()
                    discountListAdapter.addAll(result.list)
                }
                //点击事件
                discountListAdapter
                    .setOnItemClickListener(GameItemClickListener(this)::onItemClick)
                LogUtils.logError("getDiscountList",result.count.toString())
                if (pageInfo.pageNumber * 10 > result.count ) {
                    binding.discountList.refreshLayout!!.setNoMoreData(true) //没有加载更多数据
                } else {
                    pageInfo.nextPage()
                }
            }
    }

    /**
     * Uses the same paging scheme as getDiscountList, for type 1 with 10 per page, bound to the
     * newest-game list. Errors go through showError rather than a toast. For example, with count 8
     * and pageNumber 1, 10 > 8 switches load-more off after the first page.
     */
    private suspend fun getTodayNewGameList() {
        //请求今日最新游戏列表
        RxHttp.postEncryptJson(NetConfig.gameListUrl)
            .add("page", pageInfo.pageNumber)
            .add("limit", 10)
            .add("type", 1)
            .toFlowResponse<BaseListResponseData<NewGameItemData>>()
            .catch { error ->
                if (pageInfo.isFirstPage) {
                    binding.newgameFirst.refreshLayout!!.finishRefresh()
                } else {
                    binding.newgameFirst.refreshLayout!!.finishLoadMore()
                }
                showError(error)
            }
            .collect { result ->

                if(pageInfo.isFirstPage) {
                    binding.newgameFirst.refreshLayout.finishRefresh()
                    newGameListAdapter.submitList(result.list)
                }else{
                    binding.newgameFirst.refreshLayout.finishLoadMore()
                    newGameListAdapter.addAll(result.list)
                }
                LogUtils.logError("page",pageInfo.pageNumber.toString())
                if (pageInfo.pageNumber * 10 > result.count ) {
                    LogUtils.logDebug("111111111111")
                    binding.newgameFirst.refreshLayout!!.setNoMoreData(true) //没有加载更多数据
                } else {
                    LogUtils.logDebug("222222222222222")
                    pageInfo.nextPage()
                }
                //点击事件
                newGameListAdapter
                    .setOnItemClickListener(NewGameClickListener(this)::onItemClick)
            }
    }

    /**
     * Resets the shared cursor, then loads the first page for the given type.
     */
    private fun refreshTodayOpenservice(type:String) {
        pageInfo.resetPage()
        lifecycleScope.launch {
            getTodayOpenservice(type)
        }
    }

    /**
     * Pages the server-opening list for the given type, 10 per page. It uses the same
     * first-page-replaces, later-pages-append rule and the same end-of-data test on count as the
     * other paged lists. total_page is only logged.
     */
    private suspend fun getTodayOpenservice(type:String) {
        //请求今日开服列表
        RxHttp.postEncryptJson(NetConfig.gameListUrl)
            .add("limit", 10)
            .add("type", type)
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<TodayOpenServiceData>>()
            .catch { error ->
                if (pageInfo.isFirstPage) {
                    binding.newgameOpenService.smartRefresh.finishRefresh()
                } else {
                    binding.newgameOpenService.smartRefresh.finishLoadMore()
                }
                showError(error)
            }
            .collect { result ->

                if (pageInfo.isFirstPage) {
                    openServiceListAdapter.submitList(result.list)
                    binding.newgameOpenService.smartRefresh.finishRefresh()
                } else {
                    openServiceListAdapter.addAll(result.list)
                    binding.newgameOpenService.smartRefresh.finishLoadMore()
                }

                if ((pageInfo.pageNumber * 10 > result.count)
                ) {
                    LogUtils.logDebug("111111111111")
                    LogUtils.logError("total_num",result.total_page.toString())
                    binding.newgameOpenService.smartRefresh.setNoMoreData(true) //没有加载更多数据
                } else {
                    pageInfo.nextPage()
                    LogUtils.logDebug("222222222222222")
                }
                //点击事件
                openServiceListAdapter
                    .setOnItemClickListener(TodayOpenClickListener(this)::onItemClick)
            }
    }

    /**
     * Fetches the ranking without paging, and errors are swallowed. The first three entries fill
     * the champion, runner-up and third-place cards, each guarded by the list size. Entries from
     * index 3 onward go to a newly created RankListAdapter. With 5 entries, the cards take indices
     * 0 to 2 and the list shows 3 and 4. With 2 entries, only the first two cards are updated, and
     * the third keeps whatever it showed before.
     */
    private suspend fun getRankListData() {
        RxHttp.postEncryptJson(NetConfig.rankListUrl)
            .toFlowResponse<List<RankListData>>()
            .catch {
            }
            .collect { result ->

                val requestOptions: RequestOptions = bitmapTransform(RoundedCorners(DipPx.dpToPx(getAppContext(),10f)))
                var type_text=""
                if(result.isNotEmpty()){//设置冠军榜
                    // The discount badge is shown only for a non-empty discount_ratio; its text is
                    // the ratio followed by "折".
                    binding.rankList.guanjunDiscount.visibility= if(result[0].discount_ratio.isNotEmpty()) View.VISIBLE else View.GONE
                    Glide.with(this).load(result[0].icon).apply(requestOptions).into(binding.rankList.guanjunImg)
                    binding.rankList.guanjunName.text=result[0].name
                    binding.rankList.guanjunDiscount.text = result[0].discount_ratio+"折"
                    binding.rankList.guanjun.onClick(block = RankItemClickListener0(this, result)::onItemClick)
                    // game_type is asserted non-null. Each entry is appended after a "丨", and
                    // drop(1) then drops the leading separator, so ["A", "B"] gives "丨A丨B"
                    // and then "A丨B". An empty list gives an empty string.
                    result[0].game_type!!.forEach {
                        type_text="${type_text}丨$it"
                    }
                    binding.rankList.guanjunType.text=type_text.drop(1)
                }
                // Cleared before each card, so one card's types never carry into the next card's
                // label.
                type_text=""
                if(result.size>=2){//设置亚军榜
                    binding.rankList.yajunDiscount.visibility=if(result[1].discount_ratio.isNotEmpty()) View.VISIBLE else View.GONE
                    Glide.with(this).load(result[1].icon).apply(requestOptions).into(binding.rankList.yajunImg)
                    binding.rankList.yajunName.text=result[1].name
                    binding.rankList.yajunDiscount.text = result[1].discount_ratio+"折"
                    binding.rankList.yajun.onClick(block = RankItemClickListener1(this, result)::onItemClick)
                    result[1].game_type!!.forEach {
                        type_text="${type_text}丨$it"
                    }
                    LogUtils.logError("type_text",result[1].game_type.toString()+type_text)
                    binding.rankList.yajunType.text=type_text.drop(1)
                }
                type_text=""
                if(result.size>=3){//设置季军
                    binding.rankList.jijunDiscount.visibility=if(result[2].discount_ratio.isNotEmpty()) View.VISIBLE else View.GONE
                    Glide.with(this).load(result[2].icon).apply(requestOptions).into(binding.rankList.jijunImg)
                    binding.rankList.jijunName.text=result[2].name
                    binding.rankList.jijunDiscount.text = result[2].discount_ratio+"折"
                    binding.rankList.jijun.onClick(block = RankItemClickListener2(this, result)::onItemClick)
                    result[2].game_type!!.forEach {
                        type_text="${type_text}丨$it"
                    }
                    LogUtils.logError("type_text",result[2].game_type.toString())
                    binding.rankList.jijunType.text=type_text.drop(1)
                }
                // Built only when entries exist beyond the three cards; otherwise rankList keeps
                // any adapter from an earlier load.
                if (result.size > 3){
                    rankListAdapter = RankListAdapter(requireActivity())
                    binding.rankList.rankList.adapter = rankListAdapter
                    rankListAdapter.submitList(result.subList(3, result.size))

                    // Copies entries from index 3 onward, skipping nulls, into a new list.
                    // Submitting it replaces the subList passed just above.
                    val gameItemData = ArrayList<RankListData>()
                    for (i in 3 until result.size) {
                        if (result[i] != null) {
                            gameItemData.add(result[i])
                        }
                    }
                    rankListAdapter.submitList(gameItemData)
                }
                LogUtils.logError("getRankListData", result.toString())
            }
    }

    /**
     * Binds the generated view binding to the fragment's inflated root view.
     */
    override fun initBinding(view: View): FragmentIndexBinding {
        return FragmentIndexBinding.bind(view)
    }

}
