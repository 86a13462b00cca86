/*
 * Shows game categories in a left-hand list and a paged list of that category's games on the
 * right, with pull-to-refresh and load-more. Each time the fragment becomes visible, it fetches up
 * to 50 category types, selects the first one and loads page one of its games. Tapping a category
 * stores its id in type_id and reloads the list. Load-more reuses type_id together with pageInfo,
 * which advances after each page that isn't the last and resets on every refresh. init also
 * fetches the default search hint, and tapping the search bar opens the search history screen.
 */
package com.xq.qcsy.moudle.classify

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.adapter.ClassifyGameLIstAdapter
import com.xq.qcsy.adapter.ClassifyListAdapter
import com.xq.qcsy.base.BaseFragment
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.DefaultSearchData
import com.xq.qcsy.bean.GameApp
import com.xq.qcsy.bean.TypeData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.FragmentClassifyBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.public_.activity.SearchHistoryActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showError
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ClassifyFragment : BaseFragment<FragmentClassifyBinding>(R.layout.fragment_classify) {
    override fun initBinding(view: View): FragmentClassifyBinding {
        return FragmentClassifyBinding.bind(view)
    }

    /**
     * Created in init. getClassifyList writes into it, so init must run before any game page
     * arrives.
     */
    private lateinit var jinxuanAdapter: ClassifyGameLIstAdapter
    private lateinit var classifyListAdapter: ClassifyListAdapter


    /**
     * Id of the selected category. The refresh and load-more listeners read it. It stays 0 until
     * the category list has loaded.
     */
    var type_id: Int = 0

    /**
     * Shared by refresh and load-more. resetPage marks the first page, so the next result replaces
     * the list instead of being appended.
     */
    private val pageInfo = PageInfo()

    /**
     * 获取某个分类下的数据列表
     */
    private suspend fun getClassifyList(typeId: Int) {
        RxHttp.postJson(NetConfig.gameListUrl)
            .add("game_type_id", typeId)
            .add("page", pageInfo.pageNumber)
            .add("limit", 10)
            .toFlowResponse<BaseListResponseData<GameApp>>()
            .catch { e ->
                e.showError()
                // On failure, stops whichever indicator matches the request. The request counts as
                // a refresh while the counter is still on the first page.
                if (pageInfo.isFirstPage) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }.collect { data ->
                if (pageInfo.isFirstPage) {
                    // The first page replaces the list. Later pages are appended below the
                    // existing items.
                    jinxuanAdapter.submitList(data.list)
                    binding.refreshLayout.finishRefresh()
                } else {
                    jinxuanAdapter.addAll(data.list)
                    binding.refreshLayout.finishLoadMore()
                }
                val maxPage = data.total_page
                // Uses the fixed limit of 10 per page. With count 25, page 2 gives 20, which is
                // not above 25, so the counter moves to 3. Page 3 gives 30, which is above 25, so
                // load-more is turned off.
                if (pageInfo.pageNumber * 10 > data.count) {
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    pageInfo.nextPage()
                }

                // Re-registered after every successful page. It opens the detail screen with the
                // tapped game's id as a string extra named "id".
                jinxuanAdapter.setOnItemClickListener { adapter, view, position ->
                    ActivityCollector.startActivityWithExtras(
                        requireActivity(),
                        GameDetilActivity::class.java, "id", (adapter.items[position] as GameApp).id.toString()
                    )
                }
                LogUtils.logError("列表数据", data.list.toString())

            }
    }

    /**
     * 获取默认搜索词
     */
    private suspend fun getSearchDesc() {
        RxHttp.postJson(NetConfig.defaultSearchUrl)
            .toFlowResponse<DefaultSearchData>()
            .catch { e ->
                e.showError()
            }.collect { data ->
                binding.searchDescText.text = data.default_search
            }
    }

    override fun init() {
        stautsbar(R.color.white)
        //左边列表初始化
        // 左边分类文字列表
        binding.textList.layoutManager = LinearLayoutManager(activity)

        // Refresh goes through refreshList, which resets paging. Load-more calls getClassifyList
        // directly, so the page number carries on.
        binding.refreshLayout.setOnRefreshListener { refreshList(type_id) }
        binding.refreshLayout.setOnLoadMoreListener {
            lifecycleScope.launch { getClassifyList(type_id) }
        }
        binding.classifyList.layoutManager = LinearLayoutManager(activity)
        binding.searchLayout.onClick {
            ActivityCollector.startActivityWithExtras(
                requireActivity(), SearchHistoryActivity::class.java
            )
        }
        lifecycleScope.launch {
            getSearchDesc()
        }

        jinxuanAdapter = requireActivity().let { ClassifyGameLIstAdapter(it) }
        binding.classifyList.adapter = jinxuanAdapter
    }

    /**
     * 刷新列表
     */
    fun refreshList(position: Int) {
        binding.refreshLayout.autoRefreshAnimationOnly()
        // Must happen before the request, so the response is treated as the first page.
        pageInfo.resetPage()
        lifecycleScope.launch {
            getClassifyList(position)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs each time the fragment becomes visible. It reselects the first category and reloads
        // its games.
        if (isVisibleToUser) {
            lifecycleScope.launch {
                requestClassifyTextList()
            }
        }
    }

    private suspend fun requestClassifyTextList() {
        // Sends the stored token and user id as headers. A failure only shows a toast with the
        // error message.
        RxHttp.postJson(NetConfig.gameTypeUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("limit", "50")
            .toFlowResponse<BaseListResponseData<TypeData>>()
            .catch { e ->
                e.message?.showToast()
            }.collect { data ->

                classifyListAdapter = ClassifyListAdapter(data.list.toMutableList(), context!!)
                //设置默认选中项
                classifyListAdapter.setSelectedPosition(0)
                binding.textList.adapter = classifyListAdapter
                // data.list[0] assumes the list is non-empty. The id is passed directly, so
                // setting type_id afterwards does not change this request.
                refreshList(data.list[0].id)
                type_id = data.list[0].id

                classifyListAdapter.setOnItemClickListener(object : ClassifyListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Updating type_id here makes later load-more requests use the tapped
                        // category.
                        type_id = data.list[position].id
                        refreshList(data.list[position].id)
                    }
                })
            }
    }

}
