/*
 * Shows a paged list of income or expense records from an encrypted POST request, and two tabs
 * switch between the "in" and "out" types. loadData resets paging, shows the refresh spinner and
 * launches fetchRecords. Later pages come from the trailing load-state listener, which calls
 * fetchRecords with the current type. fetchRecords replaces the list on the first page and appends
 * on later pages, then sets the footer state from total_page and advances pageInfo. initView must
 * build helper before its first loadData call, because loadData writes helper's trailing state.
 */
package com.xq.qcsy.moudle.personal.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.xq.qcsy.adapter.RevenueRecordAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.RevenueAndExpenditureRecordsData
import com.xq.qcsy.bean.RevenueAndExpenditureRecordsListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityRevenueAndExpenditureRecordsBinding
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class RevenueAndExpenditureRecordsActivity : BaseActivity<ActivityRevenueAndExpenditureRecordsBinding>(), View.OnClickListener {
    private var totalPage = 0
    private lateinit var helper: QuickAdapterHelper
    private var recordList = ArrayList<RevenueAndExpenditureRecordsListData>()
    private var adapter = RevenueRecordAdapter()
    /**
     * Current tab type, sent as in_out; fetchRecords drops any response whose type no longer
     * matches this value.
     */
    private var inOutType = "in"
    private val pageInfo = PageInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        // The back button finishes the activity; each tab click switches the indicator and reloads
        // from page one.
        if (v != binding.title.back) {
            if (v == binding.inTab) {
                binding.inIndicator.visibility = View.VISIBLE
                binding.outIndicator.visibility = View.GONE
                inOutType = "in"
                recordList = ArrayList()
                loadData(inOutType)
                // A reload starts at page one, so the list is scrolled back to the top to match.
                binding.recyclerView.scrollToPosition(0)
            } else if (v == binding.outTab) {
                binding.inIndicator.visibility = View.GONE
                binding.outIndicator.visibility = View.VISIBLE
                inOutType = "out"
                recordList = ArrayList()
                loadData(inOutType)
                binding.recyclerView.scrollToPosition(0)
            }
        } else {
            finish()
        }
    }

    /**
     * The page sent is whatever pageInfo holds when the request is built; collect advances it only
     * after a successful response.
     */
    private suspend fun fetchRecords(inOut: String?) {
        RxHttp.postEncryptJson(NetConfig.revenueRecordsUrl)
                .setAssemblyEnabled(false)
                .addHeader("usertoken", getPrefString("token"))
                .addHeader("userid", getPrefString("userid"))
                .add("in_out", inOut)
                .add("page", pageInfo.pageNumber)
                .toFlowResponse<RevenueAndExpenditureRecordsData>()
                .catch {
                    // A failed request stops the spinner and sets the footer to Error, which leads
                    // to onFailRetry retrying the same page.
                    showToast(it.message ?: it.toString())
                    binding.refreshLayout.isRefreshing = false
                    helper.trailingLoadState = LoadState.Error(it)
                }
                .collect { data ->
                    if (inOut != inOutType) return@collect
                    binding.refreshLayout.isRefreshing = false
                    totalPage = data.total_page
                    recordList = data.list as ArrayList<RevenueAndExpenditureRecordsListData>
                    // This check runs before nextPage below, so the response for page one replaces
                    // the list and later responses are appended.
                    if (pageInfo.isFirstPage()) {
                        adapter.submitList(recordList)
                    } else {
                        adapter.addAll(recordList)
                    }
                    adapter.notifyDataSetChanged()
                    // On or past the last page: stop offering further loads
                    if (pageInfo.pageNumber >= totalPage) {
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    } else {
                        helper.trailingLoadState = LoadState.NotLoading(false)
                    }
                    // For example, with total_page 3, loading page 1 leaves the footer loadable
                    // and moves to page 2; after page 3, 3 >= 3 ends loading.
                    pageInfo.nextPage()
                }
    }

    override fun getViewBinding(): ActivityRevenueAndExpenditureRecordsBinding = ActivityRevenueAndExpenditureRecordsBinding.inflate(layoutInflater)

    private fun initView() {
        statusBar()
        binding.title.title.text = "收支记录"
        binding.title.back.setOnClickListener(this)
        binding.outTab.setOnClickListener(this)
        binding.inTab.setOnClickListener(this)
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.layoutManager = linearLayoutManager

        adapter = RevenueRecordAdapter()
        helper = QuickAdapterHelper.Builder(adapter)
                .setTrailingLoadStateAdapter((object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() {
                        lifecycleScope.launch { fetchRecords(inOutType) }
                        LogUtils.logErrorMessage("onload")
                    }

                    override fun isAllowLoading(): Boolean {
                        // Blocks load-more while a refresh runs, so a page reset and an append
                        // never overlap.
                        return !binding.refreshLayout.isRefreshing
                    }

                    override fun onFailRetry() {
                        lifecycleScope.launch { fetchRecords(inOutType) }
                    }
                }))
                .build()
        // The helper's adapter wraps the records adapter together with the load-state footer, so
        // the RecyclerView must use it rather than the records adapter.
        binding.recyclerView.adapter = helper.adapter
        loadData(inOutType)
        setupRefreshLayout()
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        binding.refreshLayout.setOnRefreshListener { loadData(inOutType) }
    }

    /**
     * The page reset must come before the launch so the request asks for page one; setting the
     * state to None hides the footer during the reload.
     */
    private fun loadData(inOutType: String?) {
        binding.refreshLayout.isRefreshing = true
        pageInfo.resetPage()
        helper.trailingLoadState = LoadState.None
        lifecycleScope.launch { fetchRecords(inOutType) }
    }
}
