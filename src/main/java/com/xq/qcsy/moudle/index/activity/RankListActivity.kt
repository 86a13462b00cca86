/*
 * Shows a ranking screen: each time the activity resumes, it posts a JSON request for the rank
 * list, fills three fixed podium slots from the first three entries and hands any later entries to
 * a RecyclerView adapter. initView runs once from onCreate and sets the title, the back button and
 * the list's layout manager before any fetch starts. fetchRankList runs in lifecycleScope and
 * writes to the views from its collect block. Tapping a podium slot opens the game detail screen,
 * passing that entry's id as the "id" extra.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.adapter.RankListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.RankListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityRankListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class RankListActivity : BaseActivity<ActivityRankListBinding>() {
    override fun getViewBinding() = ActivityRankListBinding.inflate(layoutInflater)
    /**
     * Created and attached only inside fetchRankList, and only when more than three entries
     * arrive.
     */
    private lateinit var rankListAdapter: RankListAdapter
    /**
     * Suspends until the response flow finishes.
     */
    private suspend fun fetchRankList() {

        RxHttp.postJson(NetConfig.rankListUrl)
            .toFlowResponse<List<RankListData>>()
            .catch {
                // An upstream failure goes to showError, and collect then receives nothing, so
                // every slot keeps whatever it showed before.
                showError(it)
            }
            .collect { rankList ->
                val roundedCorners = RoundedCorners(DipPx.dpToPx(applicationContext, 10f))
                val options: RequestOptions = RequestOptions.bitmapTransform(roundedCorners)
                // Each slot is guarded by the list size. With two entries, the first and second
                // slots are filled, and the third keeps its previous content.
                if (rankList.isNotEmpty()) {
                    if (rankList[0].discount_ratio.isNotEmpty()) {
                        binding.rankList.guanjunDiscount.visibility = View.VISIBLE
                    } else {
                        binding.rankList.guanjunDiscount.visibility = View.GONE
                    }
                    Glide.with(this@RankListActivity).load(rankList[0].icon).apply(options)
                        .into(binding.rankList.guanjunImg)
                    binding.rankList.guanjunName.text = rankList[0].name
                    binding.rankList.guanjunDiscount.text = rankList[0].discount_ratio + "折"
                    // The listener captures this response's list. Each resume registers a fresh
                    // listener on the slot.
                    binding.rankList.guanjun.onClick {
                        ActivityCollector.startActivityWithExtras(this@RankListActivity, GameDetilActivity::class.java, "id", rankList[0].id.toString())
                    }
                    var type_text = ""
                    // Joins the types with a leading separator on each, so ["A","B"] builds
                    // "丨A丨B", and drop(1) below trims it to "A丨B".
                    rankList[0].game_type!!.forEach {
                        type_text += "丨$it"
                    }
                    binding.rankList.guanjunType.text = type_text.drop(1)
                }
                // This follows the same steps as the first slot, applied to index 1.
                if (rankList.size >= 2) {
                    if (rankList[1].discount_ratio.isNotEmpty()) {
                        binding.rankList.yajunDiscount.visibility = View.VISIBLE
                    } else {
                        binding.rankList.yajunDiscount.visibility = View.GONE
                    }
                    Glide.with(this@RankListActivity).load(rankList[1].icon).apply(options)
                        .into(binding.rankList.yajunImg)
                    binding.rankList.yajunName.text = rankList[1].name
                    binding.rankList.yajunDiscount.text = rankList[1].discount_ratio + "折"
                    binding.rankList.yajun.onClick {
                        ActivityCollector.startActivityWithExtras(this@RankListActivity, GameDetilActivity::class.java, "id", rankList[1].id.toString())
                    }
                    var type_text = ""
                    // The same leading-separator join is used here, so ["A","B"] becomes "A丨B"
                    // after drop(1).
                    rankList[1].game_type!!.forEach {
                        type_text += "丨$it"
                    }
                    LogUtils.logError("type_text",rankList[1].game_type.toString()+type_text)
                    binding.rankList.yajunType.text = type_text.drop(1)
                }
                // This follows the same steps again, applied to index 2.
                if (rankList.size >= 3) {
                    if (rankList[2].discount_ratio.isNotEmpty()) {
                        binding.rankList.jijunDiscount.visibility = View.VISIBLE
                    } else {
                        binding.rankList.jijunDiscount.visibility = View.GONE
                    }
                    Glide.with(this@RankListActivity).load(rankList[2].icon).apply(options)
                        .into(binding.rankList.jijunImg)
                    binding.rankList.jijunName.text = rankList[2].name
                    binding.rankList.jijunDiscount.text = rankList[2].discount_ratio + "折"
                    binding.rankList.jijun.onClick {
                        ActivityCollector.startActivityWithExtras(this@RankListActivity, GameDetilActivity::class.java, "id", rankList[2].id.toString())
                    }
                    var type_text = ""
                    rankList[2].game_type!!.forEach {
                        type_text += "丨$it"
                    }
                    LogUtils.logError("type_text",rankList[2].game_type.toString())
                    binding.rankList.jijunType.text = type_text.drop(1)
                }
                // Entries from index 3 onward go to the list. For five entries, indices 3 and 4
                // are shown.
                if (rankList.size > 3){
                    // A new adapter replaces the previous one on every fetch that reaches this
                    // branch.
                    rankListAdapter = RankListAdapter(this@RankListActivity)
                    binding.rankList.rankList.adapter = rankListAdapter
                    // This first hands the adapter a sublist view of the response.
                    rankListAdapter.submitList(rankList.subList(3,rankList.size))
                    val mList: MutableList<RankListData> = mutableListOf<RankListData>()
                    for (i in 3 until  rankList.size){
                        if (rankList[i]!=null){
                            mList.add(rankList[i])
                        }
                    }
                    rankListAdapter.submitList(mList)
                }
                LogUtils.logError("getRankListData", rankList.toString())
            }
    }

    fun initView() {
        binding.title.title.text = "排行榜"
        statusBar()
        binding.title.back.onClick {
            finish()
        }
        // The layout manager is set here once. The adapter is attached later, when data arrives.
        binding.rankList.rankList.layoutManager = LinearLayoutManager(applicationContext)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * The ranking is requested on every resume, so returning from a detail screen reloads it.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            fetchRankList()
        }

    }
}
