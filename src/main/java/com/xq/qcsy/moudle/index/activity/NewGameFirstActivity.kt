/*
 * Shows a paged list of new games in a pull-to-refresh layout, fetched ten at a time from the game
 * list endpoint with type 1. Pull-to-refresh and load-more both launch requestPage in the
 * lifecycle scope. That method reads the shared pageInfo to choose between replacing and appending
 * items, and to decide which indicator to finish. The adapter is created in initViews before
 * autoRefresh, because requestPage uses this lateinit adapter.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.adapter.NewGameListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityNewgameFirstBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class NewGameFirstActivity : BaseActivity<ActivityNewgameFirstBinding>() {

    override fun getViewBinding()=ActivityNewgameFirstBinding.inflate(layoutInflater)
    lateinit var newGameListAdapter: NewGameListAdapter
    private val items = ArrayList<NewGameItemData>()
    /**
     * Shared by refresh, load-more and requestPage; the page number only moves forward after a
     * successful response that is not the last page.
     */
    private val pageInfo = PageInfo()
    /**
     * 下拉刷新.
     */
    private fun refreshData(refreshLayout: RefreshLayout) {
        // Reset happens before the launch, so the request asks for the first page and isFirstPage
        // takes the replace path.
        pageInfo.resetPage()
        lifecycleScope.launch {
            requestPage()
        }
    }

    /**
     * 上拉加载更多.
     */
    private fun loadMoreData(refreshLayout: RefreshLayout) {
        // Leaves the page number as is, since the previous successful requestPage already advanced
        // it.
        lifecycleScope.launch {
            requestPage()
        }
    }
    private suspend fun requestPage() {
        RxHttp.postEncryptJson(NetConfig.gameListUrl)
            .add("page", pageInfo.pageNumber)
            .add("limit", 10)
            .add("type", 1)
            .toFlowResponse<BaseListResponseData<NewGameItemData>>()
            .catch {
                // The page number is not advanced on failure, so the next attempt requests the
                // same page again.
                if (pageInfo.isFirstPage){
                    binding.listLayout.refreshLayout.finishRefresh()
                }else{
                    binding.listLayout.refreshLayout.finishLoadMore()
                }
                it.showError()  }
            .collect {data ->//这里设置数据
                if (pageInfo.isFirstPage){
                    binding.listLayout.refreshLayout.finishRefresh()
                    newGameListAdapter.submitList(data.list)
                }else{
                    binding.listLayout.refreshLayout.finishLoadMore()
                   newGameListAdapter.addAll(data.list)
                }
                LogUtils.logError("page",pageInfo.pageNumber.toString())
                // 已加载条数超过总数时不再加载更多
                if (pageInfo.pageNumber*10>data.count){
                    LogUtils.logErrorMessage("111111111111")
                    binding.listLayout.refreshLayout.setNoMoreData(true)
                }else{
                    LogUtils.logErrorMessage("222222222222222")
                    pageInfo.nextPage()
                }

                // Set again after every successful page; it reads the item at the clicked position
                // and passes its id as a string extra named "id".
                newGameListAdapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivityWithExtras(this,GameDetilActivity::class.java,"id", (newGameListAdapter.items[position]as NewGameItemData).id.toString())
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

    }
    private fun initViews(){
        binding.title.title.text="新游首发"

        statusBar()
        binding.title.back.onClick(){
            finish()
        }
        binding.listLayout.alreadyOpenList.layoutManager= LinearLayoutManager(applicationContext)
        newGameListAdapter= NewGameListAdapter(this)
        binding.listLayout.alreadyOpenList.adapter = newGameListAdapter
        // Starts the first load through the refresh path.
        binding.listLayout.refreshLayout.autoRefresh()
        binding.listLayout.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshData(refreshLayout)
        }
        binding.listLayout.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadMoreData(refreshLayout)
        }
    }

}
