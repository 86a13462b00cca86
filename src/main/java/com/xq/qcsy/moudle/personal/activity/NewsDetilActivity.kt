/*
 * Shows the detail of one system message or notice, chosen by the intent's "type" and "id" extras.
 * Each loader posts an encrypted JSON request with the stored token and user id and collects the
 * reply. It then fills the title and time and appends a WebView holding the content after
 * formatHtml has resized its images. Request errors are only shown as a toast.
 */
package com.xq.qcsy.moudle.personal.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.NoticeDetilData
import com.xq.qcsy.bean.SystemNewsData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityNewsdetilBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class NewsDetilActivity: BaseActivity<ActivityNewsdetilBinding>() {

    override fun getViewBinding(): ActivityNewsdetilBinding {
        return ActivityNewsdetilBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        statusBar()
        // The "type" extra is required, since the !! throws if it is missing; matching is by
        // substring, so any type containing "news" takes this branch.
        if(intent.getStringExtra("type")!!.contains("news")){
            binding.includeTop.title.text = "系统消息"
            // lifecycleScope cancels the pending request when the activity is destroyed.
            lifecycleScope.launch {
               loadSystemNews(intent.getStringExtra("id"))
            }
        }else{
            binding.includeTop.title.text = "系统通知"
            lifecycleScope.launch {
                loadNotice(intent.getStringExtra("id"))
            }
        }

        binding.includeTop.back.onClick {
            finish()
        }
    }


    private suspend fun loadSystemNews(id:String?){
        // If the flow fails, catch shows the message and collect never runs, so the screen keeps
        // its empty title, time and body.
        RxHttp.postEncryptJson(NetConfig.SYSTEM_NEWS)
            .setAssemblyEnabled(false)
            .add("usertoken",getPrefString("token"))
            .add("userid",getPrefString("userid"))
            .add("id",id)
            .toFlowResponse<SystemNewsData>()
            .catch { e ->
               showToast(e.message ?: e.toString())
            }
            .collect { it ->
                binding.tvDTitle.text = it.title
                binding.tvTime.text = it.updated_at_text
                // A new WebView is built and added to llMain for each response collected, so each
                // emission appends one more view.
                val webview = WebView(this)
                // With a null base URL, the content is loaded as HTML text rather than fetched
                // from an address.
                webview.loadDataWithBaseURL(null,formatHtml(it.content),"text/html", "utf-8",null)
                binding.llMain.addView(webview)
            }
    }

    private suspend fun loadNotice(id:String?){
        RxHttp.postEncryptJson(NetConfig.NOTICE)
            .setAssemblyEnabled(false)
            .add("usertoken",getPrefString("token"))
            .add("userid",getPrefString("userid"))
            .add("id",id)
            .toFlowResponse<NoticeDetilData>()
            .catch { e ->
                showToast(e.message ?: e.toString())
            }
            .collect { it ->
                binding.tvDTitle.text = it.name
                binding.tvTime.text = it.updated_at_text
                val webview = WebView(this)
                webview.loadDataWithBaseURL(null,formatHtml(it.content),"text/html", "utf-8",null)
                binding.llMain.addView(webview)
            }
    }

    //解析html标签 让图片自适应大小
    fun formatHtml(htmlText: String): String{
        // Jsoup wraps a fragment in html, head and body tags, so the returned string is a whole
        // document.
        val document = Jsoup.parse(htmlText)
        val doc_p = document.getElementsByTag("img")
        if (doc_p.size > 0) {
            for (aDoc_p in doc_p) {
                // This overwrites any existing style on every img so that images shrink or stretch
                // to the WebView width.
                aDoc_p.attr("style", "width: 100%" )
            }
        }
        return document.toString()
    }


}
