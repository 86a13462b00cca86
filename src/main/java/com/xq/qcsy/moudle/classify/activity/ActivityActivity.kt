/*
 * Shows a refreshable, paged list of activities for the game whose id arrives in the "id" intent
 * extra. Pull-to-refresh resets the page counter, while load-more keeps it, and both launch the
 * same fetch on the lifecycle scope. The fetch replaces the list for the first page or appends
 * otherwise, then either advances the counter or marks the end of the data. Tapping a row opens
 * the detail screen with that row's id.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.adapter.ActivityListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityActivityBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.getSpString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ActivityActivity:BaseActivity<ActivityActivityBinding>() {

    /**
     * Shared by both listeners and the fetch; it moves on only after a successful response, so it
     * names the page last requested.
     */
    private val pageInfo = PageInfo()

    private var activityId = "";
    private val adapter = ActivityListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){
        statusBar();
        // If the extra is missing, this becomes the text "null", because toString is applied to
        // the nullable result.
        activityId = intent.getStringExtra("id").toString()


        binding.title.title.text = "活动列表"
        binding.title.back.onClick {
            finish()
        }
        binding.refreshLayout.autoRefresh()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.setOnRefreshListener { it->
            pageInfo.resetPage()
            lifecycleScope.launch{
                fetchActivityList();
            }
        }
        binding.refreshLayout.setOnLoadMoreListener { it ->
            lifecycleScope.launch{
                fetchActivityList();
            }
        }
    }



    private suspend fun fetchActivityList(){

        RxHttp.postEncryptJson(NetConfig.activityListUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getSpString("token"))
            .addHeader("userid", getSpString("userid"))
            .add("page",pageInfo.pageNumber)
            .add("game_app_id",activityId)
            .toFlowResponse<BaseListResponseData<ActivityListData>>()
            .catch {
                showToast(it.message ?: it.toString())
                // The matching indicator must be stopped here too, or the refresh or load-more
                // spinner stays visible after a failed request.
                if (pageInfo.isFirstPage()){
                    binding.refreshLayout.finishRefresh();
                }else{
                    binding.refreshLayout.finishLoadMore();
                }
            }.collect{
                if (pageInfo.isFirstPage()){
                    adapter.submitList(it.list)
                    binding.refreshLayout.finishRefresh();
                }else{
                    adapter.addAll(it.list)
                    binding.refreshLayout.finishLoadMore();
                }
                // Runs on every successful page, attaching the adapter and its click listener
                // again each time.
                binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivity(this@ActivityActivity, GameActivityDetilActivity::class.java, "id", adapter.items[position].id.toString())

                }
                // With total_page 3, once page 3 loads the layout stops offering load-more; for
                // earlier pages the counter moves on, so the next load-more asks for the following
                // page.
                if (pageInfo.pageNumber >= it.total_page){
                    binding.refreshLayout.setNoMoreData(true);
                }else{
                    pageInfo.nextPage()
                }
            }

    }

    override fun getViewBinding(): ActivityActivityBinding {
        return  ActivityActivityBinding.inflate(layoutInflater)

    }
}
