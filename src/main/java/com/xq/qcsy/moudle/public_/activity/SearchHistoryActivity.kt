/*
 * Drives a search screen. The user types a keyword, or leaves the box blank to fall back to the
 * hint; the keyword is appended to the shared ConfigUtils.search_history_list, that list is
 * persisted to SharedPreferences under "list", and SearchListActivity is opened with the keyword
 * as the "keyword" extra. Each onResume rebuilds the history tag cloud from the shared list and
 * launches two coroutines on lifecycleScope: one fills the hot-list banner and the other replaces
 * the edit box hint with the server's default term. The search button, the keyboard search action
 * and taps on history tags all end in the same startActivityWithExtras call.
 */
package com.xq.qcsy.moudle.public_.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.xq.qcsy.R
import com.xq.qcsy.adapter.SearchHistoryShuAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.base.BaseListResponseData
import com.xq.qcsy.bean.DefaultSearchData
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivitySearchHistoryBinding
import com.xq.qcsy.databinding.ItemIndexClassifyListBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.ListUtil
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showError
import com.youth.banner.indicator.CircleIndicator
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * One View.OnClickListener, registered in initView, serves the clear, back, search and
 * delete-history views by comparing the clicked view against each binding field.
 */
class SearchHistoryActivity : BaseActivity<ActivitySearchHistoryBinding>(), View.OnClickListener {
    override fun onClick(view: View?) {
        if (view == binding.clearText) {
            binding.edSearch.text.clear()
        } else if (view == binding.back) {
            finish()
        } else if (view == binding.search) {
            LogUtils.logErrorMessage("search123:"+binding.edSearch.hint+"-----"+(binding.edSearch.text.toString().length == 0))
            // A box that is empty or only whitespace searches for the current hint instead. The
            // stored entry has its spaces removed but the extra keeps them, e.g. hint "hot game"
            // stores "hotgame" and searches "hot game".
            if(binding.edSearch.text.toString().isBlank()){
                ConfigUtils.search_history_list.add(binding.edSearch.hint.toString().replace(" ",""))
                LogUtils.logErrorMessage("search:"+binding.edSearch.hint)
                ActivityCollector.startActivityWithExtras(
                    this,
                    SearchListActivity::class.java,
                    "keyword",
                    binding.edSearch.hint.toString()
                )
            }
            else {
                if(binding.edSearch.text.toString().isNotEmpty()) {
                    ConfigUtils.search_history_list.add(binding.edSearch.text.toString().replace(" ",""))
                }
                ActivityCollector.startActivityWithExtras(
                    this,
                    SearchListActivity::class.java,
                    "keyword",
                    binding.edSearch.text.toString()
                )
            }
            // Clearing comes after the intent is started, so the extra already holds the typed
            // text.
            binding.edSearch.text.clear()
            val sharedPreferences = getSharedPreferences(ConfigUtils.gameName, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // Written in the list's toString form, e.g. [a, b], while the keyboard path below
            // writes Gson JSON, e.g. ["a","b"]; "list" holds the format of whichever path wrote
            // last.
            editor.putString("list", ConfigUtils.search_history_list.toArray().toList().toString())
            editor.apply()
            LogUtils.logError("hitorylist",ConfigUtils.search_history_list.toString())
        }else if (view == binding.deleteHistory) {
            val sharedPreferences = getSharedPreferences(ConfigUtils.gameName, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // Blanks the stored string rather than removing the key, then empties the shared list
            // and hides the tag cloud; the next onResume shows it again with an empty list.
            editor.putString("list", "")
            editor.apply()
            ConfigUtils.search_history_list.clear()
            binding.searchHistory.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is reconfigured each time the screen returns to the
        // foreground.
        lifecycleScope.launch {
            loadHotSearch()
        }
        // newest entries first, blank entries hidden
        val dataList = (ConfigUtils.search_history_list.reversed() as List<String?>)
            .filterNotNull()
            .filter { !it.isBlank() }
        LogUtils.logError("getHotSearchlistshu",dataList.toString())
        binding.searchHistory.visibility = View.VISIBLE
        // The adapter wraps a filtered snapshot, so entries added later appear only after the next
        // resume rebuilds it.
        binding.searchHistory.adapter = object : TagAdapter<String>(dataList) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                // Each tag inflates the item layout but returns only its name TextView as the tag
                // view.
                val tagView = ItemIndexClassifyListBinding.inflate(layoutInflater)
                tagView.name.text = t
                return tagView.name
            }
        }
        lifecycleScope.launch {
            loadDefaultSearch()
        }
    }
    /**
     * Requests the hot list and configures the searchHotListShu banner with a gallery effect,
     * rounded corners, a circle indicator and an adapter over ListUtil.splitList(list.list, 3),
     * which is computed once for the log and again for the adapter. A failed request goes to
     * showError through catch and leaves the banner untouched.
     */
    private suspend fun loadHotSearch(){
        RxHttp.get(NetConfig.hotListShu)
            .toFlowResponse<BaseListResponseData<PlateListDataItem>>()
            .catch {
                showError(it)
            }.collect { list ->
                LogUtils.logError("getHotSearchlistshu", list.list.toString())
                LogUtils.logError("getHotSearchlistshu", ListUtil.splitList(list.list, 3).toString())
                binding.searchHotListShu.apply {
                    setBannerGalleryEffect(15,12)
                    addBannerLifecycleObserver(this@SearchHistoryActivity)
                    setBannerRound(20f)
                    setAdapter(SearchHistoryShuAdapter(this@SearchHistoryActivity, ListUtil.splitList(list.list, 3)))
                    setIndicator(CircleIndicator(applicationContext))
                }
            }
    }
    /**
     * Sets the edit box hint to default_search from the response, so blank-box searches use that
     * term as their keyword; on failure showError runs and the previous hint stays.
     */
    private suspend fun loadDefaultSearch(){
        RxHttp.get(NetConfig.defaultSearchUrl)
            .toFlowResponse<DefaultSearchData>()
            .catch {
                showError(it)
            }.collect { list ->
                binding.edSearch.hint=list.default_search
            }
    }


    private fun initView() {
        statusBar(R.color.color_F5F6F8)
        binding.clearText.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        binding.deleteHistory.setOnClickListener(this)
        binding.edSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key; other actions skip
                // this block but are still consumed by returning true.
                if (actionId == 3) {
                    // Unlike the button path, this one starts the activity before appending to
                    // history and skips storing an empty hint.
                    if(binding.edSearch.text.isBlank()){
                        ActivityCollector.startActivityWithExtras(
                            this@SearchHistoryActivity,
                            SearchListActivity::class.java,
                            "keyword",
                            binding.edSearch.hint.toString()
                        )
                        if(binding.edSearch.hint.toString().isNotEmpty()) {
                            ConfigUtils.search_history_list.add(binding.edSearch.hint.toString().replace(" ",""))
                        }
                        binding.edSearch.text.clear()
                    }
                    else {
                        ActivityCollector.startActivityWithExtras(
                            this@SearchHistoryActivity,
                            SearchListActivity::class.java,
                            "keyword",
                            binding.edSearch.text.toString()
                        )
                        if(binding.edSearch.text.toString().isNotEmpty()) {
                            ConfigUtils.search_history_list.add(binding.edSearch.text.toString().replace(" ", ""))
                        }
                        binding.edSearch.text.clear()
                        LogUtils.logError("hitorylist", ConfigUtils.search_history_list.toString())
                    }

                    val sharedPreferences =
                        getSharedPreferences(ConfigUtils.gameName, MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    val gson = Gson()
                    // Serializes the whole shared list as a JSON array.
                    editor.putString("list", gson.toJson(ConfigUtils.search_history_list))
                    editor.apply()
                }
                return true
            }

        })
        // Position is read against the displayed list, which shows the tags newest first.
        binding.searchHistory.setOnTagClickListener { view, position, parent ->
            val keyword = (binding.searchHistory.adapter as TagAdapter<*>).getItem(position) as String
            LogUtils.logErrorMessage("searchHistory:"+ConfigUtils.search_history_list+"----"+keyword)
            ActivityCollector.startActivityWithExtras(
                this@SearchHistoryActivity,
                SearchListActivity::class.java,
                "keyword",
                keyword
            )
            // Returning true reports the tap as handled.
            true
        }

    }

    /**
     * Inflates ActivitySearchHistoryBinding, the type behind every binding reference in this
     * class.
     */
    override fun getViewBinding(): ActivitySearchHistoryBinding {
        return ActivitySearchHistoryBinding.inflate(layoutInflater)
    }
}
