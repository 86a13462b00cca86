/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more. Both
 * gestures call getRecordList, which posts the user's token, user id and the page number held in
 * pageInfo. A successful response either replaces or extends the adapter's list, then advances
 * pageInfo or marks that no more data remains. Tapping a record's confirm button copies its app id
 * and account into ConfigUtils, then either closes this screen or opens QuickRechargeActivity.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.R
import com.xq.qcsy.adapter.RechargeRecordAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.RechargeRecordData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityRechargeRecordBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.getSpString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class RechargeRecordActivity : BaseActivity<ActivityRechargeRecordBinding>() {
    private val pageInfo = PageInfo()
    private val adapter = RechargeRecordAdapter()
    // Set when opened with a "type" extra: picking a record then just closes this screen
    private var fromTypeIntent = false

    private fun onRefresh(it: RefreshLayout) {
        // The reset must happen before the request so that isFirstPage is true when the response
        // arrives and the list is replaced rather than appended.
        pageInfo.resetPage()
        lifecycleScope.launch {
            getRecordList()
        }
    }

    /**
     * The page is not advanced here, because each successful load already moved pageInfo to the
     * next page.
     */
    private fun onLoadMore(it: RefreshLayout) {
        lifecycleScope.launch {
            getRecordList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private suspend fun getRecordList() {
        RxHttp.postJson(NetConfig.recharge_record_list)
            .setAssemblyEnabled(false)
            .add("usertoken", getSpString("token"))
            .add("userid", getSpString("userid"))
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<RechargeRecordData>>()
            .catch {
                // A failure leaves pageNumber unchanged, so the next refresh or load-more asks for
                // the same page again.
                it.message?.let { msg -> showToast(msg) }
                // Only the spinner of the gesture that is running is stopped.
                if (pageInfo.isFirstPage()) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
            .collect() {
                if (pageInfo.isFirstPage()) {
                    binding.refreshLayout.finishRefresh()
                    adapter.submitList(it.list)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    adapter.addAll(it.list)
                }
                adapter.addOnItemChildClickListener(R.id.confirm) { adapter, view, position ->
                    if (fromTypeIntent) {
                        finish()
                    } else {
                        ActivityCollector.startActivity(this@RechargeRecordActivity, QuickRechargeActivity::class.java)
                    }
                    // These values come from the tapped record and are written to shared
                    // ConfigUtils fields.
                    ConfigUtils.appVersion = adapter.items[position].game_platform_app_id.toString()
                    ConfigUtils.errorMsg = adapter.items[position].game_account_info.account
                }
                // For example, with total_page 3, page 1 or 2 advances to the next page, while
                // page 3 turns off load-more.
                if (pageInfo.pageNumber >= it.total_page) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    pageInfo.nextPage()
                }
            }
    }

    fun initView() {
        statusBar()
        binding.title.title.text = "充值记录"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.title.back.onClick {
            finish()
        }
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // Only the presence of the extra is checked, and its value is ignored.
        if (intent.hasExtra("type")){
            fromTypeIntent = true
        }

    }

    override fun onResume() {
        super.onResume()

    }

    override fun getViewBinding(): ActivityRechargeRecordBinding {
        return ActivityRechargeRecordBinding.inflate(layoutInflater)
    }
}
