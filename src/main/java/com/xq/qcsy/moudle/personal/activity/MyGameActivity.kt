/*
 * Shows the user's games as a paged list with pull-to-refresh and load-more, fetching each page
 * through an encrypted JSON POST keyed by the shared PageInfo. A reload resets the page counter
 * before fetching. Load-more requests whatever page the counter currently holds. Each non-empty
 * response advances the counter, and an empty one marks the list as having no more data. Item
 * buttons let the user pick a game for recharge or delete it.
 */
package com.xq.qcsy.moudle.personal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.R
import com.xq.qcsy.adapter.MyGameAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.UserGameListItemData
import com.xq.qcsy.bean.UserGameListItemDataItem
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityMygameBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.toFlowResponse

class MyGameActivity : BaseActivity<ActivityMygameBinding>(), View.OnClickListener {
    private val pageInfo = PageInfo()
    private val adapter = MyGameAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun refreshList(it: RefreshLayout) {
        reloadData()
    }

    /**
     * Unlike a refresh, this does not reset pageInfo, so it asks for the page left by the last
     * successful load.
     */
    private fun loadMoreList(it: RefreshLayout) {
        lifecycleScope.launch {
            loadGameList()
        }
    }

    /**
     * Resets the page counter before launching the request, so the response lands in the
     * first-page branch and replaces the list rather than appending to it.
     */
    private fun reloadData() {
        binding.refreshLayout.autoRefresh()
        pageInfo.resetPage()
        lifecycleScope.launch {
            loadGameList()
        }
    }

    /**
     * Errors and results both close whichever spinner matches the current page, so the refresh
     * layout is not left spinning after a response that has data.
     */
    private suspend fun loadGameList() {
        RxHttp.postEncryptJson(NetConfig.userGameListUrl)
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<UserGameListItemData>()
            .catch {
                handleError(it)
                if (pageInfo.isFirstPage()) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }.collect {
                // The first-page check runs before nextPage(). A reload's first response therefore
                // replaces the adapter contents, and each later load-more response is appended.
                if (!it.isEmpty() && pageInfo.isFirstPage()) {
                    pageInfo.nextPage()
                    binding.refreshLayout.finishRefresh()
                    adapter.submitList(it)
                } else if (!it.isEmpty() && !pageInfo.isFirstPage()) {
                    pageInfo.nextPage()
                    binding.refreshLayout.finishLoadMore()
                    adapter.addAll(it)
                } else {
                    binding.refreshLayout.setNoMoreData(true)
                }

                // 记录所选游戏后关闭页面
                adapter.addOnItemChildClickListener(R.id.recharge) { queryAdapter, view, id ->
                    Intent(applicationContext, QuickRechargeActivity::class.java)
                    // The chosen item's id is written to ConfigUtils.appVersion, which is how the
                    // selection is passed on before the page closes.
                    ConfigUtils.appVersion = (queryAdapter.items[id] as UserGameListItemDataItem).id.toString()
                    finish()
                }

                adapter.addOnItemChildClickListener(R.id.delete) { queryAdapter, view, id ->
                    LogUtils.logError("personal myGameAdapter",id.toString())
                      // lifecycleScope runs on Main.immediate, so the item at this position is
                      // read before adapter.removeAt(id) runs below; the request itself is not awaited.
                      lifecycleScope.launch{
                          deleteGame((queryAdapter.items[id] as UserGameListItemDataItem).id)
                      }
                    // The row is removed locally right away, whether or not the server request
                    // succeeds.
                    adapter.removeAt(id)
                }
            }
    }

    /**
     * The server reply is only logged. A failure shows a toast but does not put the removed row
     * back.
     */
    private suspend fun deleteGame(id: Int) {
        RxHttp.postEncryptJson(NetConfig.deleteUserGameUrl)
            .add("id", id)
            .toFlowResponse<String>()
            .catch {
                handleError(it) //异常处理
            }
            .collect {
               LogUtils.logError("deleteItem", it)
            }
    }

    private fun initView() {
        statusBar()
        binding.titleBar.title.text = "我的游戏"

        binding.titleBar.back.setOnClickListener(this)

        reloadData()

        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            refreshList(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreList(it)
        }
    }

    private suspend fun handleError(e: Throwable) {
        // When the exception has no message, its toString() is shown instead, so the toast is
        // never blank.
        showToast(e.message ?: e.toString())
    }

    override fun onClick(it: View?) {
        if (it == binding.titleBar.back) {
            finish()
        }
    }

    override fun getViewBinding(): ActivityMygameBinding {
        return ActivityMygameBinding.inflate(layoutInflater)
    }

}
