/*
 * Shows the user's withdrawal history as a paged list inside a pull-to-refresh layout. A shared
 * PageInfo tracks which page to request next. onResume and pull-to-refresh reset it to the first
 * page, while load-more keeps the current value. Each fetch posts the stored token, user id and
 * page number. It then replaces the adapter's list (first page) or appends to it, and closes
 * whichever refresh or load-more indicator is running. After a successful response the page
 * advances, unless the server's total_page has been reached, in which case further loading is
 * turned off.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.adapter.WithDrewListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.WithdrewListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityWithdrewlistBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class WithdrewListActivity : BaseActivity<ActivityWithdrewlistBinding>() {
    private val adapter = WithDrewListAdapter()
    private val pageInfo = PageInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Resetting here makes every return to the screen reload from the first page, so the
        // response replaces the shown list instead of being appended to it.
        pageInfo.resetPage()
        lifecycleScope.launch { fetchWithdrewList() }
    }

    private fun initViews() {
        statusBar()

        binding.title.title.text = "提现记录"
        binding.title.back.onClick {
            finish()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WithdrewListActivity)
            adapter = this@WithdrewListActivity.adapter
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                pageInfo.resetPage()
                lifecycleScope.launch { fetchWithdrewList() }
            }
            setOnLoadMoreListener {
                lifecycleScope.launch { fetchWithdrewList() }
            }
        }
    }

    /**
     * On failure the catch block only shows a toast and closes the running indicator, so the page
     * number stays as it was and the next attempt requests the same page.
     */
    private suspend fun fetchWithdrewList() {
        RxHttp.postJson(NetConfig.withdrewListUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<WithdrewListData>>()
            .catch {
                (it.message ?: it.toString()).showToast()
                if (pageInfo.isFirstPage) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
            .collect {
                if (pageInfo.isFirstPage) {
                    binding.refreshLayout.finishRefresh()
                    adapter.submitList(it.list)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    adapter.addAll(it.list)
                }

                // on or past the last page: stop loading more, otherwise advance to the next page
                if (pageInfo.pageNumber >= it.total_page) {
                    // For example, with total_page 3, pages 1 and 2 each advance the counter,
                    // while the response for page 3 leaves it at 3 and turns load-more off.
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    pageInfo.nextPage()
                }
            }
    }

    override fun getViewBinding(): ActivityWithdrewlistBinding {
        return ActivityWithdrewlistBinding.inflate(layoutInflater)
    }
}
