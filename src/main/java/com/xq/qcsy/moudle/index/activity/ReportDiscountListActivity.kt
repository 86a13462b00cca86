/*
 * Shows a paged list of the user's discount reports. The pull-to-refresh control drives loading:
 * refresh resets the page state and load-more keeps it, and both call getReportList in
 * lifecycleScope. getReportList posts the page number with the stored token and user id. A
 * response for the first page replaces the adapter's items, and any later page is appended. After
 * each success the page state moves forward and the footer's no-more-data flag is set from the
 * server's total_page.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.adapter.ReportDiscountAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.ReportDiscountListData
import com.xq.qcsy.databinding.ActivityReportListBinding
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ReportDiscountListActivity : BaseActivity<ActivityReportListBinding>(), View.OnClickListener {

    /**
     * Shared by refresh and load-more. The value it holds when a request starts picks both the
     * page sent and whether the result replaces or appends.
     */
    private val pageState = PageInfo()
    private val adapter = ReportDiscountAdapter()

    override fun onClick(v: View?) {
        when (v) {
            binding.title.back -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    /**
     * 请求获取我的申请列表
     */
    private suspend fun getReportList() {
        // Token and user id are read from preferences on every call, so a changed login applies to
        // the next page.
        RxHttp.postJson(NetConfig.reportDiscountListUrl).setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("page", pageState.pageNumber)
            .toFlowResponse<BaseListResponseData<ReportDiscountListData>>()
        .catch {
            // On failure the page state is not advanced, so the next load-more asks for the same
            // page again. Only the indicator for the running action is stopped.
            showToast(it.message ?: it.toString())
            if (pageState.isFirstPage()) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }.collect {
            // The first page replaces the list, which drops stale rows after a refresh. Later
            // pages are appended.
            if (pageState.isFirstPage()) {
                binding.refreshLayout.finishRefresh()
                adapter.submitList(it.list)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addAll(it.list)
            }
            binding.recyclerView.adapter = adapter
            // Opens the detail screen with the tapped item's id, passed as a String extra.
            adapter.setOnItemClickListener { adapter, view, position ->
                ActivityCollector.startActivityWithExtras(this, ReportDetilActivity::class.java, "id", adapter.items[position].id.toString())
            }
            // 滚动分页逻辑
            pageState.nextPage()
            // This runs after nextPage(), so it compares the page that would be requested next
            // against total_page.
            if (pageState.pageNumber > it.total_page) { // 当前页大于设置的总页数，说明分页到达最底部了
                binding.refreshLayout.setNoMoreData(true)
            } else {
                binding.refreshLayout.setNoMoreData(false)
            }
        }
    }

    override fun getViewBinding(): ActivityReportListBinding = ActivityReportListBinding.inflate(layoutInflater)

    private fun initView() {
        statusBar()
        binding.title.title.text = ""
        binding.title.back.setOnClickListener(this)
        // 初始化列表布局
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setOnRefreshListener {
            // 刷新事件监听
            refreshList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // 加载更多监听
            lifecycleScope.launch {
                getReportList()
            }
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshList() {
        // Reset before launching so the request sends the first page and its result replaces the
        // list.
        pageState.resetPage()
        lifecycleScope.launch {
            getReportList()
        }
    }
}
