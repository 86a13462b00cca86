/*
 * Shows a paged list of game server openings under two tabs, fetched from the game list endpoint.
 * Tab clicks and pull-to-refresh go through loadByType, which resets paging, cancels any running
 * request and launches requestList. Load-more launches requestList directly, with no reset.
 * requestList posts limit 10, the type and the current page. It replaces the adapter list on the
 * first page or appends to it otherwise, then ends the matching refresh or load-more animation.
 * The shared pageInfo picks the branch and only moves forward after a page that still leaves items
 * to fetch.
 */
package com.xq.qcsy.moudle.index.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.xq.qcsy.R
import com.xq.qcsy.adapter.OpenServiceListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.TodayOpenServiceData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityOpenserviceBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showError

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.toFlowResponse

class OpenServiceActivity : BaseActivity<ActivityOpenserviceBinding>(),
    View.OnClickListener {
    override fun getViewBinding(): ActivityOpenserviceBinding {
        return ActivityOpenserviceBinding.inflate(layoutInflater)
    }


    private lateinit var openServiceListAdapter: OpenServiceListAdapter
    /**
     * Request type of the selected tab: "2" for todayOpen, "3" for jijiangOpen. Refresh and
     * load-more reuse it.
     */
    private var serviceType = "2"
    private var pageInfo = PageInfo()
    /**
     * Latest request job, kept so loadByType can cancel it before starting a new one and a stale
     * page cannot land in the list.
     */
    private var listJob: Job? = null

    override fun onClick(v: View?) {
        if (v == binding.titleLayout.back) {
            finish()
        } else if (v == binding.content.todayOpen) {
            pageInfo.resetPage()
            loadByType("2")
            serviceType = "2"
            // Selected tab style: dark colour, 16sp, bold, indicator visible. The other tab gets
            // grey, 14sp, normal weight and a hidden indicator.
            binding.content.todayText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_1D2129
                )
            )
            binding.content.todayText.textSize = 16F
            binding.content.todayView.visibility = View.VISIBLE
            binding.content.todayText.setTypeface(null, Typeface.BOLD)

            binding.content.jijiangText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_86909C
                )
            )
            binding.content.jijiangText.textSize = 14F
            binding.content.jijiangView.visibility = View.GONE
            binding.content.jijiangText.setTypeface(null, Typeface.NORMAL)
        } else if (v == binding.content.jijiangOpen) {
            pageInfo.resetPage()
            serviceType = "3"
            loadByType("3")

            // Mirror of the today branch, with the two tabs' styles swapped.
            binding.content.jijiangText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_1D2129
                )
            )
            binding.content.jijiangText.textSize = 16F
            binding.content.jijiangView.visibility = View.VISIBLE
            binding.content.jijiangText.setTypeface(null, Typeface.BOLD)

            binding.content.todayText.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.color_86909C
                )
            )
            binding.content.todayText.textSize = 14F

            binding.content.todayView.visibility = View.GONE
            binding.content.todayText.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    private fun initView() {
        binding.titleLayout.title.text = "最新开服"
        binding.titleLayout.back.setOnClickListener(this)
        statusBar()
        binding.content.openGameList.layoutManager = LinearLayoutManager(applicationContext)

        binding.content.todayOpen.setOnClickListener(this)
        binding.content.jijiangOpen.setOnClickListener(this)
        binding.content.smartRefresh.setEnableOverScrollDrag(false)
        openServiceListAdapter = OpenServiceListAdapter(this)
        binding.content.openGameList.adapter = openServiceListAdapter

        binding.content.smartRefresh.autoRefresh()

        binding.content.smartRefresh.setOnRefreshListener {
            // Refresh always restarts at the first page of the currently selected type.
            loadByType(serviceType)
        }

        binding.content.smartRefresh.setOnLoadMoreListener {
            // Load-more neither resets the page nor cancels listJob. It requests whatever page the
            // last successful response advanced pageInfo to. It replaces listJob, so a later tab
            // switch can cancel it.
            listJob = lifecycleScope.launch {
                requestList(serviceType)
            }
        }
    }

    private fun loadByType(serviceType: String) {
        pageInfo.resetPage()
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            requestList(serviceType)
        }
    }

    /**
     * The serviceType parameter shadows the field, so each request uses the type it was launched
     * with.
     */
    private suspend fun requestList(serviceType: String) {
        RxHttp.postEncryptJson(NetConfig.gameListUrl).apply {
            add("limit", 10)
            add("type", serviceType)
            add("page", pageInfo.pageNumber)
        }
            .toFlowResponse<BaseListResponseData<TodayOpenServiceData>>()
            .catch {
                // A failure ends whichever animation started this request: refresh on the first
                // page, load-more on later pages.
                if (pageInfo.isFirstPage()) {
                    binding.content.smartRefresh.finishRefresh()
                } else {
                    binding.content.smartRefresh.finishLoadMore()
                }
                showError(it)

            }
            .collect {
                // The first page replaces the whole list, so switching tabs drops the other type's
                // items; later pages are appended.
                if (pageInfo.isFirstPage()) {
                    openServiceListAdapter.submitList(it.list)
                    binding.content.smartRefresh.finishRefresh()
                } else {
                    openServiceListAdapter.addAll(it.list)
                    binding.content.smartRefresh.finishLoadMore()
                }
                // 10 items per page: once the pages so far cover the total count, stop loading more
                if (pageInfo.pageNumber * 10 > it.count) {
                    LogUtils.logErrorMessage("111111111111")
                    LogUtils.logError("total_num",it.total_page.toString())
                    binding.content.smartRefresh.setNoMoreData(true)
                } else {
                    pageInfo.nextPage()
                    LogUtils.logErrorMessage("222222222222222")
                }

                // Registered again on every collected page. It reads the clicked item's id from
                // the adapter's current items and opens GameDetilActivity with it as the "id"
                // extra.
                openServiceListAdapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivityWithExtras(
                        this@OpenServiceActivity,
                        GameDetilActivity::class.java,
                        "id",
                        (adapter.items.get(position) as TodayOpenServiceData).id.toString()
                    )
                }

            }
    }


}
