/*
 * Shows one game's detail screen. The intent's "id" extra drives a detail request whose response
 * fills the header, tags, intro, screenshots and follow state, then runs, in order, the
 * similar-games, coupon and activity-list requests. Each network call is a suspend function run in
 * a lifecycleScope coroutine; it collects an RxHttp flow, writes straight into the view binding,
 * and only prints errors. onClick routes every tap through one when block: three tabs switch which
 * section is visible, and the follow, unlock, download, recharge, share and coupon actions first
 * check the stored token and open one-key login when it is empty. Fields such as followState,
 * numericGameId, gameTypeId and expand carry state from loaded responses to later taps.
 */
package com.xq.qcsy.moudle.classify.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * The activity is its own View.OnClickListener, so every clickable view wired in initView, plus
 * unLockDiscount wired in bindDetail, goes through the single onClick dispatcher. The deprecation
 * suppression covers calls such as Html.fromHtml(String) and the no-argument Handler constructor.
 */
@Suppress("DEPRECATION")
class GameDetilActivity : BaseActivity<ActivityGameDetilBinding>(), View.OnClickListener {
    /**
     * Game id read as a string from the intent's "id" extra. Requests send it as game_id, id or
     * game_app_id, and it is also passed to the open-time screen and the coupon dialog.
     */
    var gameId: String? = null
    /**
     * Set from the detail response's id only after the detail request succeeds. Until then it is
     * null, so download and recharge taps launch a coroutine whose null check skips the request.
     */
    var numericGameId: Int? = null

    /**
     * 0 means not followed and 1 means followed. Taps on guanzhu only act on these two values.
     */
    var followState: Int = 0

    /**
     * Tracks whether the activity list shows the expanded request (limit 50). Each moreActivity
     * tap flips it as soon as the request is launched, not when the response returns.
     */
    var expand = false

    /**
     * Screenshot adapter. bindDetail gives it the images list and a click listener that opens the
     * preview at the tapped position.
     */
    val imgAdapter = GameDetilImgAdapter()

    /**
     * Coupon adapter. loadCouponList fills its list, but its click listener is set in onResume, so
     * the listener is replaced each time the screen resumes.
     */
    val couponAdapter = GameDetilYouHuiQuanAdapter()

    /**
     * Its click listener is replaced by every loadActivityList response that has items.
     */
    val activityAdapter = ActivityListAdapter()

    /**
     * Attached to vipList once in initView; loadVipList only submits new lists to it.
     */
    val vipAdapter = VipListAdapter()

    /**
     * Horizontal similar-games row, filled and given its item listener by loadSimilarGames.
     */
    val loveGameAdapter = LoveGameListAdapter()
    /**
     * Filled from the detail response's game_type_id through setGameTypeIds. A qiehuan tap reuses
     * it to repeat the similar-games request.
     */
    var gameTypeId = ""

    /**
     * Holds the icon value from the detail response and is handed to ShareDialog. It stays empty
     * if share is tapped before the detail arrives.
     */
    var shareContent = ""

    /**
     * Copied from the optional "type" extra. Any non-empty value makes back, by button or key,
     * start MainActivity before finishing.
     */
    var type = ""

    /**
     * Optional "search_id" extra, sent along with the detail request and left empty when the extra
     * is absent.
     */
    var search_id = ""

    val pageInfo = PageInfo()
    override fun getViewBinding(): ActivityGameDetilBinding =
        ActivityGameDetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Reads the intent extras into fields, wires each clickable view to onClick and gives each
     * RecyclerView a layout manager, then launches the detail request. The views are filled later
     * when the response arrives, so none hold data when this returns.
     */
    fun initView() {
        // FLAG_SECURE marks the window as secure, so the system blocks screenshots of it and keeps
        // it off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        statusBar()
        // Both extras are optional. Without them, type and search_id keep their empty defaults.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type")!!
        }

        if (intent.hasExtra("search_id")) {
            search_id = intent.getStringExtra("search_id")!!
        }

        binding.back.setOnClickListener(this)
        // An is_oem pref of 1 hides share, so its share action cannot be reached.
        if (getPrefInt("is_oem") == 1) {
            binding.share.visibility = View.GONE
        } else {
            binding.share.visibility = View.VISIBLE
        }
        gameId = intent.getStringExtra("id").toString()
        LogUtils.logError(ConfigUtils.channelName, gameId)

        // The screenshot, coupon and similar-games rows scroll horizontally. The activity and VIP
        // lists use the default vertical orientation.
        binding.gameDetil.gameDetilImg.layoutManager =
            LinearLayoutManager(QinCaiGameApplication.appContext, RecyclerView.HORIZONTAL, false)
        binding.youhuiquanList.layoutManager =
            LinearLayoutManager(QinCaiGameApplication.appContext, RecyclerView.HORIZONTAL, false)
        binding.gameActivity.activityList.layoutManager =
            LinearLayoutManager(applicationContext)
        binding.gameVip.vipList.layoutManager =
            LinearLayoutManager(applicationContext)
        // Only vipList gets its adapter here. The other lists get theirs when their first response
        // is collected.
        binding.gameVip.vipList.adapter = vipAdapter
        binding.youhuiquanList.setOnClickListener(this)
        binding.detil.setOnClickListener(this)
        binding.activity.setOnClickListener(this)
        binding.vip.setOnClickListener(this)
        binding.loveGameList.layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.guanzhu.setOnClickListener(this)
        binding.qiehuan.setOnClickListener(this)
        binding.downloadBtn.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.download.setOnClickListener(this)
        binding.gameOpenTime.setOnClickListener(this)
        binding.secRecharge.setOnClickListener(this)
        binding.kefuLay.setOnClickListener(this)
        binding.gameActivity.moreActivity.setOnClickListener(this)
        // The detail request runs in lifecycleScope, so it is cancelled along with the activity.
        // Its collector starts the follow-up requests in turn.
        lifecycleScope.launch {
            loadGameDetail()
        }
        //引导页
        if (getPrefString("isFirstLookGame").isEmpty()) {
            // The guide dialog appears whenever the isFirstLookGame pref is empty; this class
            // never writes that pref itself.
            showGuideDialog()
        }
    }

    /**
     * Posts game_id and search_id and hands each parsed AppGameDetilData to GameDetailCollector.
     * On failure the exception is printed and no view is touched, so the screen keeps its initial
     * layout.
     */
    suspend fun loadGameDetail() {
        RxHttp.postJson(NetConfig.gameDetail)
            .add("game_id", gameId)
            .add("search_id", search_id)
            .toFlowResponse<AppGameDetilData>()
            .catch { it.printStackTrace() }
            .collect(GameDetailCollector(this@GameDetilActivity))
    }

    /**
     * Flow collector for the detail response. It writes through the activity passed to its
     * constructor rather than the outer instance, though here both are the same activity.
     */
    inner class GameDetailCollector(
        private val activity: GameDetilActivity,
    ) : FlowCollector<AppGameDetilData> {
        /**
         * Delegates to bindDetail, which suspends on its chained requests. emit therefore returns
         * only after the similar-games, coupon and activity requests have each completed or
         * failed.
         */
        override suspend fun emit(value: AppGameDetilData) {
            bindDetail(value)
        }
        private suspend fun bindDetail(it: AppGameDetilData) {
            //游戏详情公用信息
            activity.binding.gameName.text = it.name
            // The 12 dp corner radius is converted to pixels with the app context, so the icon's
            // rounding scales with screen density.
            val options = RequestOptions
                .bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f)))
            Glide.with(activity).load(it.icon).apply(options)
                .into(activity.binding.gameIcon)

            activity.shareContent = it.icon

            // 保存数据
            val downloadUrlData : SharedPreferences = activity.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
            val downloadUrl = downloadUrlData.edit()
            downloadUrl.putString("gameName", it.name)
            downloadUrl.apply()

            //游戏折扣
            if (it.discount_ratio.toDouble() < 10) {
                activity.binding.discountText.visibility = View.VISIBLE
                activity.binding.discountText.text = "${it.discount_ratio}折"
                activity.binding.unLockDiscount.visibility = View.GONE
            } else {
                activity.binding.discountText.visibility = View.GONE
                activity.binding.unLockDiscount.visibility = View.VISIBLE
                // Passes the activity itself as the listener; its onClick unlocks the discount
                // for unLockDiscount.
                activity.binding.unLockDiscount.setOnClickListener(activity@ activity)
            }

            //渠道包数量
            if (it.platform_game_count > 0) {
                activity.binding.platformGameLayout.visibility = View.VISIBLE
                activity.binding.noPlatformGameLayout.visibility = View.GONE
            } else {
                activity.binding.platformGameLayout.visibility = View.GONE
                activity.binding.noPlatformGameLayout.visibility = View.VISIBLE
            }


            // 设置游戏分类标签
            when (it.game_type.size) {
                0 -> activity.binding.gameTypeText.text = ""
                in 1..2 -> {
                    // The outer else covers 3 or more entries. With 3 or more only the
                    // first two names are shown, joined by "|". An empty game_type clears the
                    // text.
                    when (it.game_type.size) {
                        1 -> {
                            activity.binding.gameTypeText.text = it.game_type[0].name
                        }

                        2 -> {
                            activity.binding.gameTypeText.text =
                                it.game_type[0].name + "|" + it.game_type[1].name
                        }
                    }
                }

                else -> activity.binding.gameTypeText.text =
                    it.game_type[0].name + "|" + it.game_type[1].name
            }

            // One to three tags show that many tag views, in order. Zero tags or more than three
            // hide all three views, so four tags show none.
            when (it.tags.size) {
                in 1..3 -> {
                    when (it.tags.size) {
                        1 -> {
                            activity.binding.tagOne.visibility = View.VISIBLE
                            activity.binding.tagTwo.visibility = View.GONE
                            activity.binding.tagThree.visibility = View.GONE
                            activity.binding.tagOne.text = it.tags[0]
                        }

                        2 -> {
                            activity.binding.tagOne.visibility = View.VISIBLE
                            activity.binding.tagTwo.visibility = View.VISIBLE
                            activity.binding.tagThree.visibility = View.GONE
                            activity.binding.tagOne.text = it.tags[0]
                            activity.binding.tagTwo.text = it.tags[1]
                        }

                        3 -> {
                            activity.binding.tagOne.visibility = View.VISIBLE
                            activity.binding.tagTwo.visibility = View.VISIBLE
                            activity.binding.tagThree.visibility = View.VISIBLE
                            activity.binding.tagOne.text = it.tags[0]
                            activity.binding.tagTwo.text = it.tags[1]
                            activity.binding.tagThree.text = it.tags[2]
                        }
                    }
                }

                else -> {
                    activity.binding.tagOne.visibility = View.GONE
                    activity.binding.tagTwo.visibility = View.GONE
                    activity.binding.tagThree.visibility = View.GONE
                }
            }

            //游戏开服基本信息
            if (it.game_service == 0) {
                activity.binding.openServiceText.text = "动态开服"
            } else {
                activity.binding.openServiceText.text = TimeUtils.formatTimestamp(
                    it.game_service.toLong(),
                    true
                ) + "开服"
            }

            //游戏信息
            if (it.intro.isNotEmpty()) {
                // Strips the first 3 and last 4 characters before parsing as HTML, e.g.
                // "<p>abc</p>" becomes "abc". An intro shorter than 7 characters is parsed
                // whole.
                val gameIntro = if (it.intro.length >= 7) it.intro.substring(3, it.intro.length - 4) else it.intro
                val html: Spanned = Html.fromHtml(gameIntro)
                activity.binding.gameDetil.gameDetilDesc.text = html
                activity.binding.gameDetil.gameDetilDesc.visibility = View.VISIBLE
            } else {
                activity.binding.gameDetil.gameDetilDesc.visibility = View.GONE
            }

            //游戏同名说明
            if (it.same_game_app.isNotEmpty()) {
                activity.binding.sameGameText.visibility = View.VISIBLE
                activity.binding.sameGameText.text = "同名：${it.same_game_app}"
            } else {
                activity.binding.sameGameText.visibility = View.GONE
            }

            //游戏图片
            activity.run {
                imgAdapter.submitList(it.images)
                binding.gameDetil.gameDetilImg.adapter = imgAdapter
                // The preview receives the whole images list as its toString() text, plus the
                // tapped position as a string.
                imgAdapter.setOnItemClickListener { _, _, position ->
                    ActivityCollector.instance.startActivityWithExtras(
                        this,
                        ImagePreviewActivity::class.java,
                        "data", it.images.toString(),
                        "position", position.toString(),
                    )
                }

                // followState is reset from every detail response, so a reload after an unlock
                // refreshes it too. Any is_follow other than 0 draws the followed icon.
                followState = it.is_follow
                if (it.is_follow == 0) {
                    binding.guanzhuImg.setImageResource(R.mipmap.game_detil_bottom_focus_select_un)
                    binding.guanzhuText.setTextColor(
                        ContextCompat.getColor(
                            QinCaiGameApplication.appContext,
                            R.color.color_4E5969
                        )
                    )
                } else {
                    binding.guanzhuImg.setImageResource(R.mipmap.game_detil_bottom_focus_select)
                    binding.guanzhuText.setTextColor(
                        ContextCompat.getColor(
                            QinCaiGameApplication.appContext,
                            R.color.main_color
                        )
                    )
                }
            }
            // These run one after another in this coroutine. gameTypeId is stored first, and the
            // similar-games request finishes before numericGameId is set and the coupon and
            // activity requests start.
            activity.setGameTypeIds(it.game_type_id)
            activity.loadSimilarGames(it.game_type_id)
            activity.numericGameId = it.id
            activity.loadCouponList()
            // The first activity request uses the collapsed limit of 4, which matches expand
            // starting as false.
            activity.loadActivityList(4, false)
        }
    }

    /**
     * Shows the guide dialog through XPopup; initView calls it only when the isFirstLookGame pref
     * is empty.
     */
    fun showGuideDialog() = XPopup.Builder(this)
        .asCustom(DetilYindaoDialog(this))
        .show()

    /**
     * Sends the token, user id and gameId. Only a successful response sets followState to 1 and
     * switches the icon and text color, so a failed request leaves the follow button unchanged.
     */
    suspend fun followGame() {
        RxHttp.postJson(NetConfig.followGame)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("id", gameId)
            .toFlowResponse<String>()
            .catch { it.printStackTrace() }
            .collect {
                followState = 1
                binding.guanzhuImg.setImageResource(R.mipmap.game_detil_bottom_focus_select)
                binding.guanzhuText.setTextColor(
                    ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color)
                )
                showToast("关注成功")
            }
    }

    /**
     * Mirrors followGame. Success sets followState to 0 and restores the unfollowed icon and grey
     * text, with no toast.
     */
    suspend fun cancelFollow() {
        RxHttp.postJson(NetConfig.cancelFollow)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("id", gameId)
            .toFlowResponse<String>()
            .catch { it.printStackTrace() }
            .collect {
                followState = 0
                binding.guanzhuImg.setImageResource(R.mipmap.game_detil_bottom_focus_select_un)
                binding.guanzhuText.setTextColor(
                    ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_4E5969)
                )
            }
    }

    /**
     * Posts numericGameId for the unlock. On success it shows UnLockDiscountDialog, which a touch
     * outside does not dismiss, then waits 1200 ms before acting on the captured UnLockData.
     */
    suspend fun unlockGame() {
        RxHttp.postJson(NetConfig.unlockDiscountUrl)
            .add("game_id", numericGameId)
            .toFlowResponse<UnLockData>()
            .catch { it.printStackTrace() }
            .collect {
                XPopup.Builder(this@GameDetilActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(UnLockDiscountDialog(this@GameDetilActivity))
                    .show()

                LogUtils.logErrorMessage("")
                // The no-argument Handler binds to the current thread's looper. Here that is the
                // main thread, because lifecycleScope collects on the main dispatcher, so the
                // delayed block can touch the UI.
                val handler = Handler()
                handler.postDelayed({
                    // A non-empty error opens ErrorDiscountDialog with that text. An empty one
                    // re-runs loadGameDetail, which rebinds every detail view, including the
                    // discount label and unlock button.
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
     * Compares v by identity against each bound view. Any other view, including a null v, falls to
     * the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v) {
            // Same close rule as onKeyDown: a non-empty type first opens MainActivity, and this
            // activity finishes in either case.
            binding.back -> {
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
            // These three branches keep exactly one of gameDetil, gameActivity and gameVip visible, and give
            // the matching label main_color.
            binding.detil -> {
                binding.gameDetil.root.visibility = View.VISIBLE
                binding.gameActivity.root.visibility = View.GONE
                binding.gameVip.root.visibility = View.GONE
                binding.detil.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color))
                binding.activity.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.vip.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
            }
            binding.activity -> {
                binding.gameDetil.root.visibility = View.GONE
                binding.gameActivity.root.visibility = View.VISIBLE
                binding.gameVip.root.visibility = View.GONE
                binding.detil.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.activity.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color))
                binding.vip.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
            }
            // The VIP tab requests the VIP list again on every tap; the other two tabs only switch
            // visibility.
            binding.vip -> {
                lifecycleScope.launch {
                    loadVipList()
                }
                binding.gameDetil.root.visibility = View.GONE
                binding.gameActivity.root.visibility = View.GONE
                binding.gameVip.root.visibility = View.VISIBLE
                binding.detil.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.activity.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.color_1D2129))
                binding.vip.setTextColor(ContextCompat.getColor(QinCaiGameApplication.appContext, R.color.main_color))
            }
            // With no token this opens one-key login. With a token, followState chooses follow or
            // unfollow, and the icon changes only when that request succeeds.
            binding.guanzhu -> {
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
            // Reachable only after bindDetail sets this listener, which it does when
            // discount_ratio is 10 or more.
            binding.unLockDiscount -> {
                if (getPrefString("token").isNotEmpty()) {
                    lifecycleScope.launch {
                        unlockGame()
                    }
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            binding.kefuLay -> {
                ActivityCollector.openCustomerEntry(this)
            }
            // Repeats the similar-games request with the stored gameTypeId. Before the detail
            // loads, gameTypeId is empty, so the request sends an empty game_type_id.
            binding.qiehuan -> {
                lifecycleScope.launch {
                    loadSimilarGames(gameTypeId)
                }
            }
            // downloadBtn and secRecharge share this flow: a rapid repeat tap returns early, a
            // missing token opens login, and otherwise the platform game list for numericGameId is
            // loaded.
            binding.downloadBtn -> {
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
            // Opens Downloadactivity with no extras once a token exists.
            binding.download -> {
                if (getPrefString("token").isNotEmpty()) {
                    ActivityCollector.startActivityWithExtras(
                        this@GameDetilActivity,
                        Downloadactivity::class.java
                    )
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            // Share needs a token and passes shareContent, the icon value saved by bindDetail.
            binding.share -> {
                if (getPrefString("token").isNotEmpty()) {
                    XPopup.Builder(this@GameDetilActivity)
                        .asCustom(ShareDialog(shareContent, this))
                        .show()
                } else {
                    OneKeyInitUtils.startOneKeyLogin(this)
                }
            }
            // Opens GameOpenTimeActivity with the string gameId as its "id" extra.
            binding.gameOpenTime -> {
                gameId?.let {
                    ActivityCollector.startActivityWithExtras(
                        this@GameDetilActivity,
                        GameOpenTimeActivity::class.java,
                        "id", it
                    )
                }
            }
            // Same rapid-tap guard, token check and platform list request as downloadBtn.
            binding.secRecharge -> {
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
            // Toggles between the collapsed request (limit 4, isChange false) and the expanded one
            // (limit 50, isChange true). From the start, the first tap asks for up to 50 and sets
            // expand to true, and the second goes back to 4.
            binding.gameActivity.moreActivity -> {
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
     * page is sent as the limit, while the response's count decides the layout. With count 4 or
     * more the list wraps its content and the toggle shows; below 4 the list is fixed at 220 dp
     * and the toggle is hidden. For example, a limit 4 request for a game with count 7 wraps the
     * returned rows and shows the toggle.
     */
    suspend fun loadActivityList(page: Int, isChange: Boolean) {
        RxHttp.postJson(NetConfig.activityListUrl)
            .setAssemblyEnabled(false)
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
                    val layoutParams = binding.gameActivity.activityList.layoutParams
                    if (it.count >= 4) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.gameActivity.activityList.layoutParams = layoutParams
                        binding.gameActivity.moreActivity.visibility = View.VISIBLE
                    } else {
                        layoutParams.height = DipPx.dpToPx(
                            QinCaiGameApplication.appContext,
                            220f
                        )
                        binding.gameActivity.activityList.layoutParams = layoutParams
                        binding.gameActivity.moreActivity.visibility = View.GONE
                    }
                    // isChange true gives the toggle its collapse label and false its expand
                    // label, matching the limit the caller chose.
                    if (isChange) {
                        binding.gameActivity.moreActivity.text = "收起"
                    } else {
                        binding.gameActivity.moreActivity.text = "展示更多"
                    }
                    activityAdapter.submitList(it.list)
                    binding.gameActivity.activityList.adapter = activityAdapter
                    // The listener captures this response's list, so position indexes the list
                    // the adapter was just given.
                    activityAdapter.setOnItemClickListener { _, _, position ->
                        ActivityCollector.instance.startActivityWithExtras(
                            this@GameDetilActivity, GameActivityDetilActivity::class.java,
                            "id", (it.list[position] as ActivityListData).id.toString(),
                        )
                    }
                } else {
                    // With an empty list, emptyView takes the 220 dp slot, and both the list and
                    // the toggle are hidden.
                    val layoutParams = binding.gameActivity.emptyView.layoutParams
                    layoutParams.height = DipPx.dpToPx(
                        QinCaiGameApplication.appContext,
                        220f
                    )
                    binding.gameActivity.emptyView.layoutParams = layoutParams
                    binding.gameActivity.moreActivity.visibility = View.GONE
                    binding.gameActivity.activityList.visibility = View.GONE
                    binding.gameActivity.emptyView.visibility = View.VISIBLE
                }
            }


    }

    /**
     * Fetches the platform game list for the numeric id, then queries every stored apk row from
     * the local database. It passes both lists, with a fresh Ref.ObjectRef, to
     * GameDetilApkListHandler.handleApkList; the last lambda given to subscribeDbResult is empty.
     */
    suspend fun loadPlateGameList(id: Int) {
        RxHttp.postJson(NetConfig.plateGameList)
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
                val db = AppDatabase.getDatabase(QinCaiGameApplication.appContext)
                DatbaseHelper.subscribeDbResult(
                    db.apkInfoDao().queryAllData(),
                    {
                        GameDetilApkListHandler(list, Ref.ObjectRef(), this@GameDetilActivity).handleApkList(it)
                    },
                    {}
                )

            }
    }

    /**
     * Requests page 1 with limit 10 and type 4, sending only the part of id before the first
     * comma. For example, "12,30" sends "12", and "12" is sent unchanged.
     */
    suspend fun loadSimilarGames(id: String) {
        RxHttp.postJson(NetConfig.gameListUrl)
            .add("type", 4)
            .add("game_type_id", id.substringBefore(","))
            .add("page", 1)
            .add("limit", 10)
            .toFlowResponse<BaseListResponseData<GameAppInfo>>()
            .catch { it.printStackTrace() }
            .collect {
                // Each response replaces the row's list, re-attaches the adapter and builds a new
                // GameDetilItemClickListener from the same response.
                loveGameAdapter.submitList(it.list)
                binding.loveGameList.adapter = loveGameAdapter
                loveGameAdapter.setOnItemClickListener(
                    GameDetilItemClickListener(
                        this@GameDetilActivity,
                        it
                    )
                )
            }
    }

    /**
     * Destroys the floating view on every pause; onResume calls showFloat again.
     */
    override fun onPause() {
        super.onPause()
        FloatView.getInstance(this).destroy()
    }

    /**
     * Back is consumed on ACTION_DOWN only. ACTION_UP falls through to super. This mirrors the
     * close logic for back.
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
     * Shows the floating view and, when a token exists, refreshes user info on every resume. The
     * coupon click listener is rebuilt here each time: it opens CouponListDialog for gameId with
     * GameDetilResumeCallBack attached, or opens login when there is no token.
     */
    override fun onResume() {
        super.onResume()
        FloatView.getInstance(this).showFloat()
        if (getPrefString("token").isNotEmpty()) {
            lifecycleScope.launch {
                loadUserInfo()
            }
        }
        couponAdapter.setOnItemClickListener { _, _, _ ->
            if (getPrefString("token").isNotEmpty()) {
                XPopup.Builder(this)
                    .setPopupCallback(GameDetilResumeCallBack(this))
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

    /**
     * Stores user_mark in ConfigUtils.avatarUrl and, when has_device is 0, asks UploadUtils to
     * request phone permission for this activity.
     */
    suspend fun loadUserInfo() {
        RxHttp.postJson(NetConfig.userInfoUrl)
            .toFlowResponse<UserInfoData>()
            .catch { it.printStackTrace() }
            .collect {
                LogUtils.logError("getUserInfo", it.toString())

                ConfigUtils.avatarUrl = it.user_mark
                if (it.has_device == 0) {
                    UploadUtils.requestPhonePermission(this)
                }
            }
    }

    /**
     * The limit is fixed at 50. An empty result shows emptyView at 220 dp in place of vipLayout and vipList.
     */
    suspend fun loadVipList() {
        RxHttp.postJson(NetConfig.vipList)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("game_app_id", gameId)
            .add("limit", 50)
            .toFlowResponse<BaseListResponseData<GameDetilVipListData>>()
            .catch { it.printStackTrace() }
            .collect {
                LogUtils.logError("getVipList", it.list.size.toString())
                // A non-empty list shows vipLayout and vipList again and hides emptyView, undoing
                // an earlier empty result.
                if (it.list.isNotEmpty()) {
                    vipAdapter.submitList(it.list)
                    binding.gameVip.vipLayout.visibility = View.VISIBLE
                    binding.gameVip.vipList.visibility = View.VISIBLE
                    binding.gameVip.emptyView.visibility = View.GONE
                } else {
                    val layoutParams = binding.gameVip.emptyView.layoutParams
                    layoutParams.height = DipPx.dpToPx(
                        QinCaiGameApplication.appContext,
                        220f
                    )
                    binding.gameVip.emptyView.layoutParams = layoutParams

                    binding.gameVip.emptyView.visibility = View.VISIBLE
                    binding.gameVip.vipLayout.visibility = View.GONE
                    binding.gameVip.vipList.visibility = View.GONE
                }
            }
    }

    /**
     * Sends limit 50 with the token, user id and gameId. bindDetail calls it after numericGameId
     * is set and before the activity list request.
     */
    suspend fun loadCouponList() {
        RxHttp.postJson(NetConfig.getCouponGamelist)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("game_app_id", gameId)
            .add("limit", 50)
            .toFlowResponse<BaseListResponseData<YouhuiquanData>>()
            .catch { it.printStackTrace() }
            .collect {
                // An empty coupon list hides youhuiquanLayout. A non-empty one is also stored in
                // ConfigUtils.itemList for use outside this screen.
                if (it.list.isEmpty()) {
                    binding.youhuiquanLayout.visibility = View.GONE
                } else {
                    binding.youhuiquanLayout.visibility = View.VISIBLE
                    ConfigUtils.itemList =
                        it.list as ArrayList<Any>
                    couponAdapter.submitList(it.list)
                    binding.youhuiquanList.adapter = couponAdapter
                }

            }
    }

    /**
     * The only writer of gameTypeId. bindDetail calls it just before loadSimilarGames, so qiehuan
     * taps afterwards reuse the same value.
     */
    private fun setGameTypeIds(gameTypeId: String) {
        this.gameTypeId = gameTypeId
    }
}
