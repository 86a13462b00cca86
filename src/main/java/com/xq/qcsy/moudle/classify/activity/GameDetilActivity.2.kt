package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.xq.qcsy.MainActivity
import com.xq.qcsy.R
import com.xq.qcsy.adapter.ActivityListAdapter
import com.xq.qcsy.adapter.GameDetilImgAdapter
import com.xq.qcsy.adapter.GameDetilYouHuiQuanAdapter
import com.xq.qcsy.adapter.LoveGameListAdapter
import com.xq.qcsy.adapter.VipListAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.bean.AppGameDetilData
import com.xq.qcsy.bean.GameAppInfo
import com.xq.qcsy.bean.GameDetilVipListData
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.bean.UnLockData
import com.xq.qcsy.bean.UserInfoData
import com.xq.qcsy.bean.YouhuiquanData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.databinding.ActivityGameDetilBinding
import com.xq.qcsy.moudle.classify.dialog.CouponListDialog
import com.xq.qcsy.moudle.classify.dialog.DetilYindaoDialog
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.public_.dialog.ShareDialog
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.UploadUtils
import com.xq.qcsy.utils.getPrefInt
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import com.xq.qcsy.view.FloatView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

@Suppress("DEPRECATION")
class GameDetilActivity : BaseActivity<ActivityGameDetilBinding>(), View.OnClickListener {
    /**
     * numericGameId starts null. While it is null, taps that load the plate game list launch a
     * coroutine that does nothing.
     */
    var gameId: String? = null
    var numericGameId: Int? = null

    /**
     * 0 means not followed and 1 means followed. Taps on u only act on these two values.
     */
    var followState: Int = 0

    /**
     * false means the activity list is collapsed to a limit of 4; true means expanded to 50.
     */
    var expand = false

    val imgAdapter = GameDetilImgAdapter()

    val couponAdapter = GameDetilYouHuiQuanAdapter()

    val activityAdapter = ActivityListAdapter()

    val vipAdapter = VipListAdapter()

    val loveGameAdapter = LoveGameListAdapter()
    var gameTypeId = ""

    var shareContent = ""

    var type = ""

    var search_id = ""

    val pageInfo = PageInfo()
    override fun getViewBinding(): ActivityGameDetilBinding =
        ActivityGameDetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // FLAG_SECURE keeps this window out of screenshots, screen recordings and the recent-apps
        // thumbnail.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        statusBar()
        // type stays empty unless the caller passes it. A non-empty type makes both close paths
        // start MainActivity before finishing.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")!!
        }

        if (intent.hasExtra("search_id")) {
            search_id = intent.getStringExtra("search_id")!!
        }

        binding.c.setOnClickListener(this)
        // An is_oem pref of 1 hides E, so its share action cannot be reached.
        if (getPrefInt("is_oem") == 1) {
            binding.E.visibility = View.GONE
        } else {
            binding.E.visibility = View.VISIBLE
        }
        // toString() on a missing extra gives the text "null", so gameId is non-null from here on
        // and every request sends some value.
        gameId = intent.getStringExtra("id").toString()
        LogUtils.logError(ConfigUtils.channelName, gameId)

        binding.k.c.layoutManager =
            LinearLayoutManager(QinCaiGameApplication.appContext, RecyclerView.HORIZONTAL, false)
        binding.K.layoutManager =
            LinearLayoutManager(QinCaiGameApplication.appContext, RecyclerView.HORIZONTAL, false)
        binding.i.b.layoutManager =
            LinearLayoutManager(applicationContext)
        binding.t.d.layoutManager =
            LinearLayoutManager(applicationContext)
        binding.t.d.adapter = vipAdapter
        binding.K.setOnClickListener(this)
        binding.f.setOnClickListener(this)
        binding.b.setOnClickListener(this)
        binding.I.setOnClickListener(this)
        binding.z.layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.u.setOnClickListener(this)
        binding.C.setOnClickListener(this)
        binding.h.setOnClickListener(this)
        binding.E.setOnClickListener(this)
        binding.g.setOnClickListener(this)
        binding.r.setOnClickListener(this)
        binding.D.setOnClickListener(this)
        binding.x.setOnClickListener(this)
        binding.i.d.setOnClickListener(this)
        // The detail request runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed before it returns.
        lifecycleScope.launch {
            loadGameDetail()
        }
        //引导页
        if (getPrefString("isFirstLookGame").isEmpty()) {
            showGuideDialog()
        }
    }

    /**
     * A failed request is only printed, and the collector never runs, so the screen keeps whatever
     * it already shows.
     */
    suspend fun loadGameDetail() {
        RxHttp.postJson(NetConfig.gameDetail)
            .u()
            .add("game_id", gameId)
            .add("search_id", search_id)
            .toFlowResponse<AppGameDetilData>()
            .catch { it.printStackTrace() }
            .collect(GameDetailCollector(this@GameDetilActivity))
    }

    fun showGuideDialog() = XPopup.Builder(this)
        .asCustom(DetilYindaoDialog(this))
        .show()

    /**
     * followState and the icon change only after a successful response. A failure leaves both as
     * they were.
     */
    suspend fun followGame() {
        RxHttp.postJson(NetConfig.followGame)
            .r(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("id", gameId)
            .toFlowResponse<String>()
            .catch { it.printStackTrace() }
            .collect {
                followState = 1
                binding.v.setImageResource(R.mipmap.game_detil_bottom_focus_select)
                binding.w.setTextColor(
                    ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color)
                )
                showToast("关注成功")
            }
    }

    suspend fun cancelFollow() {
        RxHttp.postJson(NetConfig.cancelFollow)
            .r(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("id", gameId)
            .toFlowResponse<String>()
            .catch { it.printStackTrace() }
            .collect {
                followState = 0
                binding.v.setImageResource(R.mipmap.game_detil_bottom_focus_select_un)
                binding.w.setTextColor(
                    ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_4E5969)
                )
            }
    }

    /**
     * The unlock dialog appears at once. The error check or detail reload waits 1200 ms after the
     * response.
     */
    suspend fun unlockGame() {
        RxHttp.postJson(NetConfig.unlockGame)
            .u()
            .add("game_id", numericGameId)
            .toFlowResponse<UnLockData>()
            .catch { it.printStackTrace() }
            .collect {
                XPopup.Builder(this@GameDetilActivity)
                    .d(false)
                    .asCustom(UnLockDiscountDialog(this@GameDetilActivity))
                    .show()

                LogUtils.logErrorMessage("")
                // The no-argument Handler binds to the current thread's looper. That is the main
                // thread here, because lifecycleScope collects on Dispatchers.Main.
                val handler = Handler()
                handler.postDelayed({
                    // A non-empty error shows the error dialog. An empty one reloads the detail so
                    // the unlocked state is fetched.
                    if (it.error.isNotEmpty()) {
                        XPopup.Builder(this@GameDetilActivity)
                            .asCustom(ErrorDiscountDialog(this@GameDetilActivity, it.error))
                            .show()
                    } else {
                        lifecycleScope.launch {
                            loadGameDetail()
                        }
                    }
                }, 1200)
            }
    }

    /**
     * when(v) matches by equality against each bound view. Views without a listener set in
     * initView never reach this.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.c -> {
                if (type.isNotEmpty()) {
                    ActivityCollector.startActivityWithExtras(
                        this@GameDetilActivity,
                        MainActivity::class.java
                    )
                    finish()
                } else {
                    finish()
                }
            }
            // These three branches keep exactly one of k.root, i.root and t.root visible, and give
            // the matching label main_color.
            binding.f -> {
                binding.k.root.visibility = View.VISIBLE
                binding.i.root.visibility = View.GONE
                binding.t.root.visibility = View.GONE
                binding.f.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color))
                binding.b.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.I.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
            }
            binding.b -> {
                binding.k.root.visibility = View.GONE
                binding.i.root.visibility = View.VISIBLE
                binding.t.root.visibility = View.GONE
                binding.f.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.b.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color))
                binding.I.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
            }
            // The VIP list is requested again on every tap of this label, not cached.
            binding.I -> {
                lifecycleScope.launch {
                    loadVipList()
                }
                binding.k.root.visibility = View.GONE
                binding.i.root.visibility = View.GONE
                binding.t.root.visibility = View.VISIBLE
                binding.f.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.b.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.I.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color))
            }
            // Following needs a token; without one the one-key login flow starts instead.
            binding.u -> {
                if (getPrefString("token").isEmpty()) {
                    OneKeyInitUtils.startOneKeyLogin(this)
                } else {
                    LogUtils.logError("is_follow", followState.toString())
                    when (followState) {
                        0 -> {
                            lifecycleScope.launch {
                                followGame()
                            }
                        }
                        1 -> {
                            lifecycleScope.launch {
                                cancelFollow()
                            }
                        }
                    }
                }
            }
            binding.H -> {
                if (getPrefString("token").isNotEmpty()) {
                    lifecycleScope.launch {
                        unlockGame()
                    }
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            binding.x -> {
                ActivityCollector.openCustomerEntry(this)
            }
            binding.C -> {
                lifecycleScope.launch {
                    loadSimilarGames(gameTypeId)
                }
            }
            // isRapidClick drops repeated taps, so one burst of taps sends a single plate-list
            // request.
            binding.h -> {
                if (TimeUtils.isRapidClick()) {
                    return
                }
                if (getPrefString("token").isNotEmpty()) {
                    lifecycleScope.launch {
                        numericGameId?.let {
                            loadPlateGameList(it)
                        }
                    }
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            binding.g -> {
                if (getPrefString("token").isNotEmpty()) {
                    ActivityCollector.startActivityWithExtras(
                        this@GameDetilActivity,
                        Downloadactivity::class.java
                    )
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            binding.E -> {
                if (getPrefString("token").isNotEmpty()) {
                    XPopup.Builder(this@GameDetilActivity)
                        .asCustom(ShareDialog(shareContent, this))
                        .show()
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            // gameId is non-null after initView, so this always opens GameOpenTimeActivity.
            binding.r -> {
                gameId?.let {
                    ActivityCollector.startActivityWithExtras(
                        this@GameDetilActivity,
                        GameOpenTimeActivity::class.java,
                        "id", it
                    )
                }
            }
            binding.D -> {
                if (TimeUtils.isRapidClick()) {
                    return
                }
                if (getPrefString("token").isNotEmpty()) {
                    lifecycleScope.launch {
                        numericGameId?.let {
                            loadPlateGameList(it)
                        }
                    }
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            // expand flips as soon as the request is launched, not when the response arrives.
            binding.i.d -> {
                if (expand) {
                    lifecycleScope.launch {
                        loadActivityList(4, false)
                    }
                    expand = false
                } else {
                    lifecycleScope.launch {
                        loadActivityList(50, true)
                    }
                    expand = true
                }
            }
            else -> {}
        }
    }

    /**
     * page is sent as "limit". loadActivityList(4, false) asks for at most 4 items; (50, true)
     * asks for up to 50.
     */
    suspend fun loadActivityList(page: Int, isChange: Boolean) {
        RxHttp.postJson(NetConfig.activityList)
            .r(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("game_app_id", gameId)
            .add("limit", page)
            .toFlowResponse<BaseListResponseData<ActivityListData>>()
            .catch { it.printStackTrace() }
            .collect {
                if (it.list.isNotEmpty()) {
                    LogUtils.logError("SIZE", it.list.size.toString())
                    //根据数据个数设置view的大小
                    val layoutParams = binding.i.b.layoutParams
                    // The height depends on the server's count, not on the list size. With a count
                    // of 4 or more the list wraps its content and the toggle shows. Below 4 it
                    // gets a fixed 220 dp and the toggle is hidden.
                    if (it.count >= 4) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.i.b.layoutParams = layoutParams
                        binding.i.d.visibility = View.VISIBLE
                    } else {
                        layoutParams.height = DipPx.dpToPx(
                            QinCaiGameApplication.appContext,
                            220f
                        )
                        binding.i.b.layoutParams = layoutParams
                        binding.i.d.visibility = View.GONE
                    }
                    // isChange true means the expanded list is showing, so the toggle offers "收起".
                    // Otherwise it offers "展示更多".
                    if (isChange) {
                        binding.i.d.text = "收起"
                    } else {
                        binding.i.d.text = "展示更多"
                    }
                    activityAdapter.submitList(it.list)
                    // The adapter and click listener are set again on every response, so item
                    // clicks always resolve against the latest data.
                    binding.i.b.adapter = activityAdapter
                    activityAdapter.setOnItemClickListener(
                        GameRelatedItemClick(
                            this@GameDetilActivity,
                            it
                        )
                    )
                } else {
                    // With an empty list, the view c takes the 220 dp slot, and both the list and
                    // the toggle are hidden.
                    val layoutParams = binding.i.c.layoutParams
                    layoutParams.height = DipPx.dpToPx(
                        QinCaiGameApplication.appContext,
                        220f
                    )
                    binding.i.c.layoutParams = layoutParams
                    binding.i.d.visibility = View.GONE
                    binding.i.b.visibility = View.GONE
                    binding.i.c.visibility = View.VISIBLE
                }
            }


    }

    suspend fun loadPlateGameList(id: Int) {
        RxHttp.postJson(NetConfig.plateGameList)
            .u()
            .add("app_game_id", id)
            .toFlowResponse<List<PlateGameListData>>()
            .catch { it.printStackTrace() }
            .collect { list ->

                LogUtils.logError(
                    "getPlateGameDownLoadList",
                    list.toString()
                )
                //获取所有本地的包名
                var installedApps: Any? = null
                // All local apk records are read from the database only after the plate list has
                // arrived.
                val db = AppDatabase.getDatabase(QinCaiGameApplication.appContext)
                DatbaseHelper.subscribeDbResult(
                    db.apkInfoDao().queryAllData(),
                    {
                        installedApps = it
                    },
                    {}
                )

            }
    }

    /**
     * Only the first type id is sent: "12,35" becomes "12", and a value with no comma is sent
     * whole. Type 4, page 1 and limit 10 are fixed.
     */
    suspend fun loadSimilarGames(id: String) {
        RxHttp.postJson(NetConfig.similarGames)
            .u()
            .add("type", 4)
            .add("game_type_id", id.substringBefore(","))
            .add("page", 1)
            .add("limit", 10)
            .toFlowResponse<BaseListResponseData<GameAppInfo>>()
            .catch { it.printStackTrace() }
            .collect {
                loveGameAdapter.submitList(it.list)
                binding.z.adapter = loveGameAdapter
                loveGameAdapter.setOnItemClickListener(
                    GameDetilItemClickListener(
                        this@GameDetilActivity,
                        it
                    )
                )
            }
    }

    /**
     * The float view is destroyed on pause and shown again in onResume, so it exists only while
     * this screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        FloatView.getInstance(this).destroy()
    }

    /**
     * Back is consumed on ACTION_DOWN only. ACTION_UP falls through to super. This mirrors the
     * close logic for c.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (type.isNotEmpty()) {
                    ActivityCollector.startActivityWithExtras(
                        this@GameDetilActivity,
                        MainActivity::class.java
                    )
                    finish()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The user info is refetched on every resume while a token exists.
     */
    override fun onResume() {
        super.onResume()
        FloatView.getInstance(this).showFloat()
        if (getPrefString("token").isNotEmpty()) {
            lifecycleScope.launch {
                loadUserInfo()
            }
        }
        // Each resume replaces the coupon click listener. The token is checked at click time, not
        // at resume time.
        couponAdapter.setOnItemClickListener { _, _, _ ->
            if (getPrefString("token").isNotEmpty()) {
                XPopup.Builder(this)
                    .setPopupCallback(ResumePopupCallBack(this))
                    .asCustom(
                        gameId?.let { id ->
                            CouponListDialog(this, id)
                        }
                    )
                    .show()
            } else {
                OneKeyInitUtils.startOneKeyLogin(this)
            }
        }
    }

    suspend fun loadUserInfo() {
        RxHttp.postJson(NetConfig.userInfo)
            .u()
            .toFlowResponse<UserInfoData>()
            .catch { it.printStackTrace() }
            .collect {
                LogUtils.logError("getUserInfo", it.toString())

                ConfigUtils.avatarUrl = it.user_mark
                // A has_device of 0 starts the phone permission request on each resume that
                // reports it.
                if (it.has_device == 0) {
                    UploadUtils.requestPhonePermission(this)
                }
            }
    }

    /**
     * The limit is fixed at 50. An empty result shows b at 220 dp in place of c and d.
     */
    suspend fun loadVipList() {
        RxHttp.postJson(NetConfig.vipList)
            .r(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("game_app_id", gameId)
            .add("limit", 50)
            .toFlowResponse<BaseListResponseData<GameDetilVipListData>>()
            .catch { it.printStackTrace() }
            .collect {
                LogUtils.logError("getVipList", it.list.size.toString())
                if (it.list.isNotEmpty()) {
                    vipAdapter.submitList(it.list)
                    binding.t.c.visibility = View.VISIBLE
                    binding.t.d.visibility = View.VISIBLE
                    binding.t.b.visibility = View.GONE
                } else {
                    val layoutParams = binding.t.b.layoutParams
                    layoutParams.height = DipPx.dpToPx(
                        QinCaiGameApplication.appContext,
                        220f
                    )
                    binding.t.b.layoutParams = layoutParams

                    binding.t.b.visibility = View.VISIBLE
                    binding.t.c.visibility = View.GONE
                    binding.t.d.visibility = View.GONE
                }
            }
    }

    suspend fun loadCouponList() {
        RxHttp.postJson(NetConfig.couponList)
            .r(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("game_app_id", gameId)
            .add("limit", 50)
            .toFlowResponse<BaseListResponseData<YouhuiquanData>>()
            .catch { it.printStackTrace() }
            .collect {
                // An empty coupon list hides J. A non-empty one is also stored in
                // ConfigUtils.itemList for use outside this screen.
                if (it.list.isEmpty()) {
                    binding.J.visibility = View.GONE
                } else {
                    binding.J.visibility = View.VISIBLE
                    // The cast requires the parsed list to be an ArrayList.
                    ConfigUtils.itemList =
                        it.list as ArrayList<YouhuiquanData>
                    couponAdapter.submitList(it.list)
                    binding.K.adapter = couponAdapter
                }

            }
    }
}
