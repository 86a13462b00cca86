/*
 * Shows the user's income summary and two paged lists, one of invite income records and one of
 * invited users, switched by two tabs. onResume reloads the summary each time the screen returns,
 * while onCreate wires the tabs, the withdraw button and the refresh and load-more listeners, then
 * loads the first income page. Each list fetch posts the user token, user id and current page
 * number, then either replaces the adapter content (first page) or appends to it (later pages),
 * and finally advances the page or closes paging. Both lists share one PageInfo and one
 * totalPages, so a reset by either tab restarts the counter for whichever list loads next.
 */
package com.xq.qcsy.moudle.personal.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.xq.qcsy.R
import com.xq.qcsy.adapter.InviteAdapter
import com.xq.qcsy.adapter.InviteIncomeAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.IncomeInfoData
import com.xq.qcsy.bean.InviteIncomeListData
import com.xq.qcsy.bean.InviteListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityMyIncomeBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class MyIncomeActivity : BaseActivity<ActivityMyIncomeBinding>(), View.OnClickListener {
    /**
     * Single page counter used by both list fetches; each load* call resets it before its first
     * request, and each successful non-final fetch advances it.
     */
    private val pageInfo = PageInfo()
    /**
     * Total page count from the most recent list response of either tab, compared with the page
     * number to decide whether load-more stays open.
     */
    private var totalPages = 0

    /**
     * Holds only the latest page's items, not the accumulated list; the adapter keeps the full
     * shown content.
     */
    private var inviteIncomeList: ArrayList<InviteIncomeListData> = ArrayList()
    private var inviteList: ArrayList<InviteListData> = ArrayList()

    private val inviteAdapter = InviteAdapter()
    private val inviteIncomeAdapter = InviteIncomeAdapter()
    override fun getViewBinding(): ActivityMyIncomeBinding {
        return ActivityMyIncomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Runs on every return to the screen, so the summary figures are fetched again after coming
     * back from WithdrawActivity.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            fetchIncomeInfo()
        }
    }

    private fun initViews() {
        statusBar()
        binding.titleBar.title.text = "我的收益"
        binding.titleBar.back.setOnClickListener(this)
        binding.incomeTab.setOnClickListener(this)
        binding.inviteTab.setOnClickListener(this)
        binding.withdrawButton.setOnClickListener(this)

        // The income list is the default visible one, matching the first load started below.
        binding.incomeListLayout.visibility = View.VISIBLE
        binding.inviteListLayout.visibility = View.GONE

        binding.incomeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.inviteRecyclerView.layoutManager = LinearLayoutManager(this)

        binding.inviteRecyclerView.adapter = inviteAdapter
        binding.incomeRecyclerView.adapter = inviteIncomeAdapter

        // Only the income list loads at start; the invite list first loads when its tab is
        // clicked.
        loadInviteIncomeList()

        initRefreshListener()
        // Load-more does not reset the page, so it requests the page that the last successful
        // fetch moved the counter to.
        binding.incomeRefreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                fetchInviteIncomeList()
            }
        }

        // Pull-down on the invite list resets the shared counter and reloads from the first page.
        binding.inviteRefreshLayout.setOnRefreshListener {
            loadInviteList()
        }

        binding.inviteRefreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch {
                fetchInviteList()
            }
        }
    }

    /**
     * Failure only shows a toast and leaves the previous figures in place; success writes the
     * three values straight into the text views.
     */
    private suspend fun fetchIncomeInfo() {
        RxHttp.postJson(NetConfig.incomeInfoUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("type", "income")
            .toFlowResponse<IncomeInfoData>()
            .catch {
                showToast(it.message ?: it.toString())
            }.collect {
                binding.incomeText.text = it.income
                binding.totalIncomeText.text = "累计收益：" + it.total_income
                binding.totalWithdrawText.text = "已提现：" + it.total_withdraw
            }
    }

    /**
     * Resetting first makes the fetch take its first-page branch: finish the refresh and replace
     * the adapter content instead of appending.
     */
    private fun loadInviteIncomeList() {
        pageInfo.resetPage()
        lifecycleScope.launch {
            fetchInviteIncomeList()
        }
    }

    private suspend fun fetchInviteIncomeList() {
        RxHttp.postJson(NetConfig.inviteIncomeListUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<InviteIncomeListData>>()
            .catch {
                // The matching refresh or load-more state is closed on failure so the indicator
                // stops; the page number is not advanced, so the next load-more asks for the same
                // page again.
                if (pageInfo.isFirstPage) {
                    binding.incomeRefreshLayout.finishRefresh()
                } else {
                    binding.incomeRefreshLayout.finishLoadMore()
                }

                showToast(it.message ?: it.toString())
            }.collect {
                totalPages = it.total_page
                inviteIncomeList = it.list as ArrayList<InviteIncomeListData>
                // Right after a reset this branch replaces the list; once nextPage has moved the
                // counter on, later pages go to the else branch and are appended with addAll.
                if (pageInfo.isFirstPage) {
                    binding.incomeRefreshLayout.finishRefresh()
                    inviteIncomeAdapter.submitList(inviteIncomeList)
                } else {
                    binding.incomeRefreshLayout.finishLoadMore()
                    inviteIncomeAdapter.addAll(inviteIncomeList)
                }
                LogUtils.logError("getInviteIncomeList", it.list.size.toString())

                // The page number still holds the page just requested. With total_page 3, a fetch
                // of page 3 reaches the total and sets no-more-data; earlier pages move the number
                // on to the next page.
                if (pageInfo.pageNumber >= totalPages) {
                    binding.incomeRefreshLayout.setNoMoreData(true)
                } else {
                    pageInfo.nextPage()
                }
            }
    }

    private fun initRefreshListener() {
        // Pull-down on the income list goes through the same reset-and-fetch path as the initial
        // load and the tab click.
        binding.incomeRefreshLayout.setOnRefreshListener {
            loadInviteIncomeList()
        }
    }

    /**
     * Same flow as loadInviteIncomeList, but for the invite list and its adapter, using the same
     * shared page counter.
     */
    private fun loadInviteList() {
        pageInfo.resetPage()
        lifecycleScope.launch {
            fetchInviteList()
        }
    }

    private suspend fun fetchInviteList() {
        RxHttp.postJson(NetConfig.inviteListUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<InviteListData>>()
            .catch {
                showToast(it.message ?: it.toString())
                if (pageInfo.isFirstPage) {
                    binding.inviteRefreshLayout.finishRefresh()
                } else {
                    binding.inviteRefreshLayout.finishLoadMore()
                }
            }
            .collect {
                totalPages = it.total_page
                inviteList = it.list as ArrayList<InviteListData>
                if (pageInfo.isFirstPage) {
                    binding.inviteRefreshLayout.finishRefresh()
                    inviteAdapter.submitList(inviteList)
                } else {
                    binding.inviteRefreshLayout.finishLoadMore()
                    inviteAdapter.addAll(inviteList)
                }
                // Same rule as the income list: with total_page 2, a fetch of page 1 advances to
                // page 2, and the fetch of page 2 sets no-more-data.
                if (pageInfo.pageNumber >= totalPages) {
                    binding.inviteRefreshLayout.setNoMoreData(true)
                } else {
                    pageInfo.nextPage()
                }
            }
    }


    /**
     * Dispatches by comparing the clicked view with the bound views; a click on any other view
     * does nothing.
     */
    override fun onClick(p0: View?) {
        if (p0 == binding.titleBar.back) {
            finish()
        } else if (p0 == binding.incomeTab) {
            // The selected tab gets its indicator and dark bold text, while the other tab's
            // indicator is hidden and its text dimmed to the normal typeface.
            binding.incomeTabIndicator.visibility = View.VISIBLE
            binding.incomeTabText.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_1D2129))
            binding.incomeTabText.setTypeface(Typeface.DEFAULT_BOLD)
            binding.inviteTabIndicator.visibility = View.GONE
            binding.inviteTabText.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.color_919AA5
                )
            )
            binding.inviteTabText.setTypeface(Typeface.DEFAULT)

            binding.incomeListLayout.visibility = View.VISIBLE
            binding.inviteListLayout.visibility = View.GONE
            // A tab click always reloads its list from the first page, even when that tab is
            // already showing.
            loadInviteIncomeList()
        } else if (p0 == binding.inviteTab) {
            binding.inviteTabIndicator.visibility = View.VISIBLE
            binding.inviteTabText.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_1D2129))
            binding.inviteTabText.setTypeface(Typeface.DEFAULT_BOLD)
            binding.incomeTabIndicator.visibility = View.GONE
            binding.incomeTabText.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_919AA5))
            binding.incomeTabText.setTypeface(Typeface.DEFAULT)

            binding.incomeListLayout.visibility = View.GONE
            binding.inviteListLayout.visibility = View.VISIBLE
            loadInviteList()
        } else if (p0 == binding.withdrawButton) {
            // Opens the withdraw screen; when the user returns, onResume fetches the income
            // summary again.
            ActivityCollector.startActivityWithExtras(
                this,
                WithdrawActivity::class.java
            )
        }
    }

}
