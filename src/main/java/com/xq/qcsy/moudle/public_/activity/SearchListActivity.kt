/*
 * Shows game search results for a keyword passed in the intent, fetched ten at a time inside a
 * pull-to-refresh layout. initView fills the keyword box, wires the adapters and listeners, then
 * calls refreshList. refreshList cancels the running load, resets paging and launches
 * loadSearchList. loadSearchList posts the keyword and page, replaces or appends list items, and
 * adds a request-game footer once all results are in. Refresh and load-more share pageInfo and
 * loadJob, so the page counter advanced by one response is the page the next load-more asks for.
 */
package com.xq.qcsy.moudle.public_.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.QuickAdapterHelper
import com.lxj.xpopup.XPopup
import com.xq.qcsy.R
import com.xq.qcsy.adapter.FootRequestGameAdapter
import com.xq.qcsy.adapter.SearchListAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivitySearchListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.public_.dialog.RequestGameDialog
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.OneKeyInitUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class SearchListActivity : BaseActivity<ActivitySearchListBinding>(), View.OnClickListener {
    lateinit var searchListAdapter: SearchListAdapter
    lateinit var footRequestGameAdapter: FootRequestGameAdapter
    lateinit var build: QuickAdapterHelper

    val pageInfo = PageInfo()
    /**
     * refreshList cancels this before resetting the page, so a stale response cannot advance
     * pageInfo after the reset.
     */
    private var loadJob: Job? = null


    private fun initView() {
        statusBar(R.color.color_F5F6F8)
        binding.tvKeyword.setText(
            Editable.Factory.getInstance().newEditable(intent.getStringExtra("keyword"))
        )

        binding.searchList.layoutManager = LinearLayoutManager(applicationContext)

        searchListAdapter = SearchListAdapter(this)
        footRequestGameAdapter = FootRequestGameAdapter(this)

        // The RecyclerView gets the helper's combined adapter, which lets the footer be attached
        // after the results and removed on refresh.
        build = QuickAdapterHelper.Builder(searchListAdapter).build()
        binding.searchList.adapter = build.adapter
        refreshList()

        binding.back.setOnClickListener(this)
        //搜索框键盘监听
        binding.tvKeyword.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    //请求接口
                    //不是空字符串才保存在本地
                    if (binding.tvKeyword.text.toString().isNotBlank()) {
                        // Spaces are stripped before storing, so "a b" is saved as "ab"; blank
                        // input is not saved but still triggers a refresh.
                        ConfigUtils.search_history_list.add(
                            binding.tvKeyword.text.toString().replace(" ", "")
                        )
                    }
                    refreshList()

                    LogUtils.logErrorMessage(
                        "setOnEditorActionListener" + ConfigUtils.search_history_list.toArray().toList()
                    )

                    //通过SharedPreferences特征文件将字符串数据保存到本地文件中
                    var sharedPreferences = getSharedPreferences(ConfigUtils.gameName, MODE_PRIVATE)
                    var editor = sharedPreferences.edit()
                    // The history is saved as the collection's toString text, for example "[abc,
                    // def]", under key "list" in a preferences file named by ConfigUtils.gameName.
                    editor.putString(
                        "list", ConfigUtils.search_history_list.toArray().toList().toString()
                    )
                    editor.apply()
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }
        LogUtils.logError("SearchListActivity", intent.getStringExtra("keyword"))

        //下拉刷新
        binding.smartRefresh.setOnRefreshListener { refreshLayout ->
            refreshList()
        }
        //加载更多
        binding.smartRefresh.setOnLoadMoreListener { refreshLayout ->
            loadJob = lifecycleScope.launch {
                // No page reset here: it requests the page number left by the last successful
                // response.
                loadSearchList(binding.tvKeyword.text.toString())
            }
        }

    }


    private fun refreshList() {
        loadJob?.cancel()
        // Stops any load-more spinner whose request was just cancelled; resetNoMoreData then
        // re-enables load-more after an earlier last page.
        binding.smartRefresh.finishLoadMore()
        pageInfo.resetPage()
        binding.smartRefresh.resetNoMoreData()
        loadJob = lifecycleScope.launch {
            // Removing the footer first keeps the end-of-results row from showing above a fresh
            // first page.
            build.removeAdapter(footRequestGameAdapter)
            loadSearchList(binding.tvKeyword.text.toString())
        }
    }

    private fun requestGame() {
        // Only a non-empty token opens the request dialog, prefilled with the current keyword;
        // otherwise one-key login starts.
        if (getPrefString("token").isNotEmpty()) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(RequestGameDialog(binding.tvKeyword.text.toString(), this))
                .show()
        } else {
            OneKeyInitUtils.startOneKeyLogin(this)
        }
    }

    private suspend fun loadSearchList(keywords: String) {
        // The search text is read from the box when the request is built, so edits made after the
        // search are sent.
        RxHttp.postEncryptJson(NetConfig.gameListUrl)
            .add("limit", 10)
            .add("search", binding.tvKeyword.text.toString())
            .add("page", pageInfo.pageNumber)
            .toFlowResponse<BaseListResponseData<GameApp>>()
            .catch {
                // On failure the list is untouched and the page is not advanced, so the next
                // attempt repeats the same page; only the spinner matching that page is stopped.
                showError(it)
                if (pageInfo.isFirstPage()) {
                    binding.smartRefresh.finishRefresh()
                } else {
                    binding.smartRefresh.finishLoadMore()
                }
            }.collect {
                if (it.list.isNotEmpty()) {
                    //有数据
                    binding.smartRefresh.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    //无数据
                    binding.smartRefresh.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    // The empty view's request button is routed through onClick.
                    binding.requestGame.setOnClickListener(this)
                }
                // The first page replaces the list; later pages append.
                if (pageInfo.isFirstPage()) {
                    searchListAdapter.submitList(it.list)
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.resetNoMoreData()
                } else {
                    searchListAdapter.addAll(it.list)
                    binding.smartRefresh.finishLoadMore()
                }

                LogUtils.logErrorMessage("getSearchList:${it.count}==${pageInfo.pageNumber}")
                // With limit 10 and count 25: page 2 gives 20 < 25, so the page advances; page 3
                // gives 30 >= 25, so load-more stops and the footer appears.
                if (pageInfo.pageNumber * 10 >= it.count) {
                    //已加载完
                    binding.smartRefresh.setNoMoreData(true)
                    build.addAfterAdapter(footRequestGameAdapter)
                    // A single empty-string item makes the footer render exactly one row.
                    footRequestGameAdapter.submitList(
                        arrayListOf("")
                    )
                } else {
                    pageInfo.nextPage()
                }

                // Rebound on every response, so the detail screen gets that response's search_id
                // with the tapped game's id.
                searchListAdapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivityWithExtras(
                        this,
                        GameDetilActivity::class.java,
                        "id",
                        (adapter.items[position] as GameApp).id.toString(),
                        "search_id",
                        it.search_id.toString()
                    )
                }

                footRequestGameAdapter.setOnItemClickListener { adapter, view, position ->
                    requestGame()
                }


            }

    }

    override fun getViewBinding() = ActivitySearchListBinding.inflate(layoutInflater)


    /**
     * Dispatches by view identity between the back button and the empty view's request button.
     */
    override fun onClick(v: View?) {
        //返回
        when (v) {
            binding.back -> {
                finish()
            }
            binding.requestGame -> {
                //申请游戏
                requestGame()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup and the first search run once per creation.
        initView()
    }

}
