package com.xq.qcsy.moudle.classify.activity

import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.bean.AppGameDetilData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.TimeUtils
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameDetilActivity : BaseVBActivity<ActGameDetilBinding>(ActGameDetilBinding::inflate),
    View.OnClickListener {
    /**
     * A missing "gameId" extra becomes the string "null", not a Kotlin null.
     */
    private val gameId by commonViewModels<String>(decodeString = {
        intent.getStringExtra("gameId").toString()
    })

    private val appGameDetilViewModel by commonViewModels(AppGameDetilViewModel::class)
    private val gameCouponListViewModel by commonViewModels(GameCouponListViewModel::class)

    //根据ID设置
    private var numericGameId: Long? = null
    private val appSameGameListViewModel by commonViewModels(AppSameGameListViewModel::class)

    //活动列表
    private val activityListViewModel by commonViewModels(ActivityListViewModel::class)
    private var is_Follow: Int = 0

    private var iconUrl: String = ""
    private var gameTypeId: String = ""

    private lateinit var imgAdapter: ImgAdapter
    private val activityAdapter = GameActivityAdapter()

    override fun observeLiveData() {
        imgAdapter = ImgAdapter()
        // The detail load and the completion collector run as separate coroutines, so neither
        // waits for the other.
        lifecycleScope.launch { loadGameDetail() }
        lifecycleScope.launch {
            appGameDetilViewModel.appGameDetilCompletion
                .catch { showToast(it.message!!) }
                .collect {
                    // Each completion emission starts its own coroutine, so the collector is not
                    // held up while the same-name lookup runs.
                    lifecycleScope.launch { loadAppGameDetilCompletion() }
                }
        }
    }

    private suspend fun loadAppGameDetilCompletion() {
        // Requests page 3 with a limit of 1, keyed by gameId and tagged "同名游戏".
        appSameGameListViewModel.getAppSameGame(
            ids = gameId,
            needList = 0,
            limit = 1,
            page = 3,
            homeType = "同名游戏"
        )
            .catch { showError(it) }
            .collect()
    }

    override fun onClick(v: View?) {
        // Throws if called with a null view.
        when (v!!.id) {
            R.id.noDiscountLayout -> {
                ActivityCollector.instance.startActivityWithExtras(
                    this@GameDetilActivity, GameCouponActivity::class.java,
                    "gameId", gameId
                )
            }
        }
    }

    //重新加载数据
    suspend fun loadGameDetail() {
        appGameDetilViewModel.getAppGameDetil(gameId)
            .catch { showToast(it.message!!) }
            .collect(GameDetailCollector(this@GameDetilActivity))
    }

    private suspend fun loadCouponListOf() {
        //获取礼包
        gameCouponListViewModel.getGameCoupon(direction = "append", gameId = gameId)
            .catch { showToast(it.message!!) }
            .collect()
    }

    /**
     * type and needList are sent as strings, e.g. 4 and false become "4" and "false".
     */
    private suspend fun loadActivityListOf(type: Int, needList: Boolean) {
        activityListViewModel.getActivityList(
            direction = "append",
            "$type",
            "$gameId",
            "1",
            "",
            "$needList",
            "10"
        )
            .catch { showToast(it.message!!) }
            .collect { data ->
                activityAdapter.submitList(data.list)
                binding.activityList.adapter = activityAdapter
                // The listener is registered again on every emission. It captures that emission's
                // data.list, so position indexes the list the adapter was just given.
                activityAdapter.setOnItemClickListener { _, _, position ->
                    ActivityCollector.instance.startActivityWithExtras(
                        this@GameDetilActivity, GameActivityDetilActivity::class.java,
                        "id", (data.list[position] as ActivityListData).id.toString(),
                    )
                }
            }
    }

    /**
     * Holds an explicit reference to the activity, although as an inner class it can also reach
     * the outer instance.
     */
    inner class GameDetailCollector(
        private val activity: GameDetilActivity,
    ) : FlowCollector<AppGameDetilData> {
        override suspend fun emit(value: AppGameDetilData) {
            bindDetail(value)
        }
        private suspend fun bindDetail(it: AppGameDetilData) {
            //游戏详情公用信息
            activity.binding.gameName.text = it.name
            // The 12dp corner radius is converted to pixels for the current density.
            val options = RequestOptions
                .bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f)))
            Glide.with(activity).load(it.icon).apply(options)
                .into(activity.binding.gameIcon)

            activity.setShareContent(it.icon)

            // 保存数据
            val downloadUrlData : SharedPreferences = activity.getSharedPreferences(ConfigUtils.gameName, Context.MODE_PRIVATE)
            val downloadUrl = downloadUrlData.edit()
            downloadUrl.putString("gameName", it.name)
            downloadUrl.apply()

            //游戏折扣
            if (it.discount_ratio.toDouble() < 10) {
                activity.binding.discountText.visibility = View.VISIBLE
                activity.binding.discountText.text = "${it.discount_ratio}折"
                activity.binding.noDiscountLayout.visibility = View.GONE
            } else {
                activity.binding.discountText.visibility = View.GONE
                activity.binding.noDiscountLayout.visibility = View.VISIBLE
                // Passes the activity itself as the listener; its onClick handles the
                // noDiscountLayout id.
                activity.binding.noDiscountLayout.setOnClickListener(activity@ activity)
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
                in 1..2 -> {
                    // The outer else covers both 0 and 3 or more entries. With 3 or more only the
                    // first two names are shown, joined by "|". game_type must hold at least one
                    // entry.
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

            // Zero tags and more than three tags both reach the else branch, which hides all three
            // tag views.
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
                    it.game_service,
                    true
                ) + "开服"
            }

            //游戏信息
            if (it.intro.isNotEmpty()) {
                // Strips the first 3 and last 4 characters before parsing as HTML, e.g.
                // "<p>abc</p>" becomes "abc". Any non-empty intro must therefore be at least 7
                // characters long, or substring throws.
                val gameIntro = it.intro.substring(3, it.intro.length - 4)
                val html: Spanned = Html.fromHtml(gameIntro)
                activity.binding.introLayout.introText.text = html
                activity.binding.introLayout.introText.visibility = View.VISIBLE
            } else {
                activity.binding.introLayout.introText.visibility = View.GONE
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
                binding.introLayout.imageRecycler.adapter = imgAdapter
                // The image list is passed as its toString() form and the position as a string.
                imgAdapter.setOnItemClickListener { _, _, position ->
                    ActivityCollector.instance.startActivityWithExtras(
                        this,
                        ImagePreviewActivity::class.java,
                        "data", it.images.toString(),
                        "position", position.toString(),
                    )
                }

                // Caches the follow state. 0 means not followed and selects the unselected icon
                // with grey text.
                is_Follow = it.is_follow
                if (it.is_follow == 0) {
                    binding.followIcon.setImageResource(R.mipmap.game_detil_bottom_focus_select_un)
                    binding.followText.setTextColor(
                        ContextCompat.getColor(
                            QinCaiGameApplication.appContext,
                            R.color.color_4E5969
                        )
                    )
                } else {
                    binding.followIcon.setImageResource(R.mipmap.game_detil_bottom_focus_select)
                    binding.followText.setTextColor(
                        ContextCompat.getColor(
                            QinCaiGameApplication.appContext,
                            R.color.main_color
                        )
                    )
                }
            }
            // Each load below suspends until its flow completes, so similar games, coupons and
            // activities load one after another. The type id is stored before the similar-games
            // request.
            activity.setGameTypeIds(it.game_type_id)
            activity.loadSimilarGamesOf(it.game_type_id)
            // The numeric id is stored only after the similar-games load has finished.
            activity.setNumericGameId(it.id)
            activity.loadCouponListOf()
            activity.loadActivityListOf(4, false)
        }
    }

    /**
     * 设置ID
     */
    private fun setNumericGameId(id: Long?) {
        numericGameId = id
    }

    private fun setShareContent(icon: String) {
        iconUrl = icon
    }

    private suspend fun loadSimilarGamesOf(gameTypeId: String) {
        appGameDetilViewModel.loadAppSearchPageListModel(gameTypeId, "一级分类")
            .catch { showToast(it.message!!) }
            .collect()
    }

    private fun setGameTypeIds(gameTypeId: String) {
        this.gameTypeId = gameTypeId
    }

}
