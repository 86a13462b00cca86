/*
 * Shows the detail page for a game event. On create it sets up the status bar, a back button that
 * finishes the activity and a fixed title. It then starts a coroutine that posts the token, the
 * user id and the intent's "id" extra, and shows a toast with the error message if the request
 * fails. Each response's HTML content is rewritten so every img fills the width, then loaded into
 * a new WebView added to the content container.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope

import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.GameActivityDetilData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityGameActivityDetilBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import org.jsoup.Jsoup

import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * description : 赛事活动详情
 */
class GameActivityDetilActivity : BaseActivity<ActivityGameActivityDetilBinding>() {
    override fun getViewBinding() = ActivityGameActivityDetilBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        statusBar()
        binding.run {
            title.back.onClick {
                finish()
            }
            title.title.text = "活动详情"
            // The coroutine is bound to lifecycleScope, so the request is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch {
                loadDetail(intent.getStringExtra("id"))
            }
        }
    }

    private suspend fun loadDetail(id: String?) {
        RxHttp.postEncryptJson(NetConfig.gameActivityDetailUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("id", id)
            .toFlowResponse<GameActivityDetilData>()
            .catch {
                // A failure whose message is null shows nothing, and no WebView is added.
                it.message?.let { message -> showToast(message) }
            }
            .collect {
                // A fresh WebView is appended to binding.content for each response the flow emits,
                // rather than replacing an earlier one.
                val webView = WebView(this@GameActivityDetilActivity)
                val mUrl = it.content
                val htmlImage = adaptImages(mUrl)   //处理图片宽度的方法，解决图片过大的问题。
                val baseUrl = null
                val mimeType = "text/html"
                val encoding = "utf-8"
                val historyUrl = null
                // With a null base URL the page loads as about:blank, so only absolute resource
                // URLs resolve.
                webView.loadDataWithBaseURL(baseUrl, htmlImage, mimeType, encoding, historyUrl);
                binding.content.addView(webView)
            }
    }


    private fun adaptImages(htmlText: String): String {
        val document = Jsoup.parse(htmlText)
        val elements = document.getElementsByTag("img")
        if (elements.size > 0)
            for (element in elements) {
                // This overwrites any existing inline style on the img, so a fixed height set
                // there is dropped.
                element.attr("style", "width: 100%")
            }
        // Jsoup.parse wraps fragments in html, head and body tags, so the returned string is a
        // full document.
        return document.toString()
    }
}
