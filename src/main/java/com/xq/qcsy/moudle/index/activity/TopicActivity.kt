/*
 * Shows a topic page: a header image, the topic's HTML body in a WebView and a paged list of
 * games. initViews reads the "id" extra and the optional "type" extra, then starts the first
 * fetchTopic. Pull-to-refresh resets pageInfo before fetching again, while load-more fetches the
 * page that pageInfo already points at. Each successful response fills the list, advances or ends
 * paging and stops whichever refresh indicator is active. When "type" was supplied, leaving
 * through the title-bar back button or the back key starts MainActivity before finishing.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xq.qcsy.MainActivity
import com.xq.qcsy.adapter.IndexJinxuanAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.TopicApp
import com.xq.qcsy.bean.TopicData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.config.PageInfo
import com.xq.qcsy.databinding.ActivityTopicBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.showError

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import org.jsoup.Jsoup

import rxhttp.RxHttp
import rxhttp.toFlowResponse

class TopicActivity : BaseActivity<ActivityTopicBinding>(), View.OnClickListener{
    private lateinit var indexJinxuanAdapter: IndexJinxuanAdapter
    private var topicId = ""
    /**
     * Non-empty only when the launching intent carried a "type" extra, and it decides whether
     * leaving reopens MainActivity.
     */
    private var topicType=""
    private val pageInfo = PageInfo()
    // the topic's HTML content is added to the page only once
    private var isScal=true
    override fun getViewBinding(): ActivityTopicBinding =ActivityTopicBinding.inflate(layoutInflater)
    override fun onClick(view: View?) {
        when(view ){
            binding.titleBar.back->{
                if(topicType.isNotEmpty()){
                    ActivityCollector.startActivityWithExtras(this,MainActivity::class.java)
                    finish()
                }else{
                    finish()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Only the key-down half of a back press is consumed here, and the event is assumed to
            // be non-null.
            if(event!!.action == KeyEvent.ACTION_DOWN) {
                if(topicType.isNotEmpty()){
                    ActivityCollector.startActivityWithExtras(this,MainActivity::class.java)
                    finish()
                }else{
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    private fun scaleImagesInHtml(htmlText: String): String {
        // Jsoup wraps fragments in a full html/head/body document, so the returned string is a
        // complete page; setting style overwrites any style an img already had, making each image
        // fit the WebView width.
        val doc = Jsoup.parse(htmlText)
        val imgs = doc.getElementsByTag("img")
        if (imgs.size > 0) {
            for (img in imgs) {
                img.attr("style", "width: 100%")
            }
        }
        return doc.toString()
    }
    private fun refreshTopic(refreshLayout: RefreshLayout){
        pageInfo.resetPage()
        lifecycleScope.launch {
            fetchTopic()
        }
    }
    private fun loadMoreTopic(refreshLayout: RefreshLayout){
        lifecycleScope.launch {
            fetchTopic()
        }
    }
    private suspend fun fetchTopic(){
      // Requests up to 10 games for the current pageNumber; the same size of 10 is used below to
      // detect the last page.
      RxHttp.postEncryptJson(NetConfig.topicUrl)
          .add("id",topicId)
          .add("page",pageInfo.pageNumber)
          .add("limit",10)
          .toFlowResponse<TopicData>()
          .catch {
              // On failure, stop whichever indicator is running so the layout does not stay in a
              // refreshing or loading state.
              showError(it)
              if (pageInfo.isFirstPage) binding.refreshLayout.finishRefresh()
              else binding.refreshLayout.finishLoadMore()
          }
          .collect {
              Glide.with(this@TopicActivity)
                  .load(it.image)
                  .into(binding.topicImage)
              if(it.content.isNotEmpty()&&isScal){
                  isScal=false
                  val webView=WebView(this)
                  webView.loadDataWithBaseURL(null,scaleImagesInHtml(it.content), "text/html", "utf-8",null)
                  binding.webContainer.visibility=View.VISIBLE
                  binding.webContainer.addView(webView)
              }
              // A first page replaces the list, and later pages are appended to it.
              if(pageInfo.isFirstPage){
                  binding.refreshLayout.finishRefresh()
                  indexJinxuanAdapter.submitList(it.game_app)
              }else{
                  binding.refreshLayout.finishLoadMore()
                  indexJinxuanAdapter.addAll(it.game_app)
              }
              // With count 25, page 1 gives 10>25 false and moves to page 2, page 2 gives 20>25
              // false and moves to page 3, and page 3 gives 30>25, which turns off load-more.
              if(pageInfo.pageNumber*10>it.count){
                  binding.refreshLayout.setNoMoreData(true);
              }else{
                  pageInfo.nextPage()
              }
              binding.recyclerView.adapter=indexJinxuanAdapter
              indexJinxuanAdapter.setOnItemClickListener{adapter, view, position ->
                  ActivityCollector.startActivityWithExtras(this,GameDetilActivity::class.java, "id",(adapter.items[position]as TopicApp).id.toString())
              }
          }
    }
    private fun initViews() {
        statusBar()
        if(intent.hasExtra("type")){
            topicType=intent.getStringExtra("type")!!
        }
        // The "id" extra is required, so a launch without it throws here.
        topicId=intent.getStringExtra("id")!!
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        binding.titleBar.title.text="资讯专题"
        binding.titleBar.back.setOnClickListener(this)
        // The adapter must exist before fetchTopic runs, since each response submits to it.
        indexJinxuanAdapter= IndexJinxuanAdapter(this)
        lifecycleScope.launch {
            fetchTopic()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshTopic(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreTopic(it)
        }
    }
}
