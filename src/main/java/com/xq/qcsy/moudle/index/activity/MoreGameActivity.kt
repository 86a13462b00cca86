/*
 * Shows a paged list of games from one of two sources: a recommendation list keyed by the
 * "game_id" extra, or a list for a game type keyed by "game_type_id". A non-empty gameId selects
 * the first source, both on refresh and on load-more. Each loader requests ten items for the
 * current page. On the first page it replaces the adapter's list, and on later pages it appends.
 * It then closes the matching refresh or load-more indicator, and either marks the end of data or
 * advances pageInfo. Tapping an item opens GameDetilActivity with that item's id.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.adapter.ClassifyGameLIstAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.TodayRecommendListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityMoreGameBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class MoreGameActivity : BaseActivity<ActivityMoreGameBinding>(), View.OnClickListener {


    private lateinit var indexJinxuanAdapter: ClassifyGameLIstAdapter
    /**
     * Empty means type mode. When both extras are given, gameId wins and gameTypeId is ignored.
     */
    var gameId:String=""
    var gameTypeId:String=""
    val pageInfo = PageInfo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()

    }

    private fun initViews() {
        statusBar()
        indexJinxuanAdapter = ClassifyGameLIstAdapter(this)
        // The layout manager and adapter are attached only inside these branches, so they are set
        // only when at least one extra is present.
        if (intent.hasExtra("game_id")){
            gameId = intent.getStringExtra("game_id").toString()
            LogUtils.logError("type",gameId.toString())
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = indexJinxuanAdapter
        }
        if (intent.hasExtra("game_type_id")){
            gameTypeId = intent.getStringExtra("game_type_id")!!
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = indexJinxuanAdapter
        }
        loadData()
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.title.text = intent.getStringExtra("title")
        binding.refreshLayout.setOnRefreshListener { loadData() }
        // Load-more does not reset the page. It relies on the previous successful collect having
        // already called nextPage.
        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                if (gameId.isNotEmpty()){
                    loadTodayRecommend()

                }else{
                    loadGameListByType()
                }
            }
        }
    }

    private fun loadData() {
        // The page is reset before launching, so isFirstPage holds inside the loader and the
        // result replaces the list instead of being appended.
        pageInfo.resetPage()
        lifecycleScope.launch {
            if (gameId.isNotEmpty()){
                loadTodayRecommend()

            }else{
                loadGameListByType()
            }
        }
    }

    private suspend fun loadTodayRecommend() {
        RxHttp.postEncryptJson(NetConfig.TODAY_RECOMMEND_URL)
            .add("id", gameId)
            .add("page", pageInfo.pageNumber)
            .add("limit", 10)
            .toFlowResponse<TodayRecommendListData>().catch {
                // On failure, the page number is not advanced, so the next refresh or load-more
                // asks for the same page again.
                showError(it)
                if (pageInfo.isFirstPage) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }.collect {
                if (pageInfo.isFirstPage) {
                    binding.refreshLayout.finishRefresh()
                    indexJinxuanAdapter.submitList(it.list);
                } else {
                    binding.refreshLayout.finishLoadMore()
                    indexJinxuanAdapter.addAll(it.list)
                }
                // Worked example: on page 2 with count 15, 20 > 15, so loading stops there. On
                // page 1 with count 25, 10 ≤ 25, so the page advances to 2.
                if (pageInfo.pageNumber * 10 > it.count) {
                    //无更多数据
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    pageInfo.nextPage();
                }
                // This runs on every collected page and installs the same handler each time. The
                // id comes from the adapter's current items at the tapped position.
                indexJinxuanAdapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivityWithExtras(this,
                        GameDetilActivity::class.java,"id",adapter.items[position].id.toString())
                }
            }
    }

    private suspend fun loadGameListByType() {
        RxHttp.postEncryptJson(NetConfig.gameListUrl)
            .add("game_type_id", gameTypeId.substringBefore(","))
            .add("limit",10)
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<GameApp>>().catch {
                showError(it)
                if (pageInfo.isFirstPage) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }.collect {
                if (pageInfo.isFirstPage) {
                    indexJinxuanAdapter.submitList(it.list)
                    binding.refreshLayout.finishRefresh()
                } else {
                    indexJinxuanAdapter.addAll(it.list)
                    binding.refreshLayout.finishLoadMore()
                }

                // Same end-of-data rule as the recommendation loader: more data is assumed while
                // page × 10 does not exceed the server's count.
                if (pageInfo.pageNumber * 10 > it.count) {
                    //无更多数据
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    pageInfo.nextPage();
                }
                indexJinxuanAdapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivityWithExtras(this,
                        GameDetilActivity::class.java,"id",  adapter.items[position].id.toString())
                }
            }
    }

    /**
     * Only the title bar's back button is handled. Any other view falls through with no action.
     */
    override fun onClick(view: View?) {
        when(view){
            binding.titleBar.back -> finish()
        }
    }

    override fun getViewBinding(): ActivityMoreGameBinding = ActivityMoreGameBinding.inflate(layoutInflater)

}
