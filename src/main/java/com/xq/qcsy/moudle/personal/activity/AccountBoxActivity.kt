/*
 * Shows a searchable list that loads ten items per page. A pull-to-refresh or a search tap resets
 * `pageInfo` and loads the first page, and each load-more fetches the page that `pageInfo` has
 * advanced to. All loads go through `getAccountBoxList`, which uses `pageInfo`'s first-page check
 * to decide whether to replace the list or append to it, and whether to finish the refresh or the
 * load-more.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.R
import com.xq.qcsy.adapter.AccountBoxListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.AccountBoxListData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityAccountBoxBinding
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.showError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.asFlow
import rxhttp.toAwaitResponse

class AccountBoxActivity : BaseActivity<ActivityAccountBoxBinding>(){
    override fun getViewBinding(): ActivityAccountBoxBinding {
        return ActivityAccountBoxBinding.inflate(layoutInflater);
    }

    /**
     * Moves forward only after a successful load that shows more items remain, and is reset on
     * every refresh.
     */
    private val pageInfo = PageInfo();
    private val adapter = AccountBoxListAdapter();
    /**
     * Taken from the input box only when search is tapped, then sent as "name" with every page
     * request, including load-more.
     */
    private var keyword = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        statusBar(R.color.color_F5F5F5);
        initView();
    }

    private fun initView(){
        binding.back.setOnClickListener(::onBackClick);
        binding.accountBoxList.adapter = adapter;
        binding.accountBoxList.layoutManager = LinearLayoutManager(this);
        binding.search.setOnClickListener(::onSearchClick);
        binding.smartLayout.autoRefresh();
        binding.smartLayout.setOnRefreshListener(::onRefresh);
        binding.smartLayout.setOnLoadMoreListener(::onLoadMore);
    }

    /**
     * A failure and a success both end the refresh or load-more spinner, so the layout never stays
     * stuck loading.
     */
    private suspend fun getAccountBoxList() {
        RxHttp.postJson(NetConfig.accountBox)
            .add("page", pageInfo.pageNumber)
            .add("limit", 10)
            .add("name", keyword)
            .toAwaitResponse<AccountBoxListData>()
            .asFlow()
            .catch {
                // The page is not advanced here, so the next load-more asks for the same page
                // again.
                showError(it);
                if(pageInfo.isFirstPage()){
                    binding.smartLayout.finishRefresh();
                }else{
                    binding.smartLayout.finishLoadMore();
                }
            }
            .collect {
                if(pageInfo.isFirstPage()){
                    binding.smartLayout.finishRefresh();
                    // An empty first page hides the list and shows the empty view instead.
                    if(it.list.isEmpty()){
                        binding.smartLayout.visibility = View.GONE;
                        binding.emptyView.visibility = View.VISIBLE;
                    }else{
                        binding.smartLayout.visibility = View.VISIBLE;
                        binding.emptyView.visibility = View.GONE;
                        adapter.submitList(it.list);
                    }
                }else{
                    binding.smartLayout.finishLoadMore();
                    // Later pages are appended to what is already shown rather than replacing it.
                    adapter.addAll(it.list);
                }
                // Opens quick recharge for the tapped row and stores that row's game platform app
                // id; this listener is registered again on every successful load.
                adapter.addOnItemChildClickListener(R.id.recharge){ _, _, i ->
                    ActivityCollector.startActivity(this, QuickRechargeActivity::class.java);
                    // The position indexes the whole adapter list, not only the page just loaded
                    ConfigUtils.appVersion = adapter.items[i].game_platform_app_id.toString()
                }

                // With count 25: page 1 checks 25 > 10 and moves to page 2, page 2 checks 25 > 20
                // and moves to page 3, and page 3 checks 25 > 30, which is false, so no more data
                // is flagged.
                if(it.count > pageInfo.pageNumber * 10){
                    pageInfo.nextPage();
                }else{
                    binding.smartLayout.setNoMoreData(true);
                }
            }
    }

    private fun onSearchClick(view: View) {
        keyword = binding.edKeyword.text.toString();
        binding.smartLayout.autoRefresh();
    }

    private fun onBackClick(view: View) {
        finish();
    }

    private fun onRefresh(it: RefreshLayout) {
        // Reset happens before the launch, so the request asks for the first page.
        pageInfo.resetPage();
        lifecycleScope.launch {
            getAccountBoxList()
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        // No reset here; this uses the page already advanced by the last successful load.
        lifecycleScope.launch {
            getAccountBoxList()
        }
    }
}
