/*
 * Shows one agreement page fetched from the server. On creation the status bar and back button are
 * set up, then a coroutine in lifecycleScope posts an encrypted JSON request carrying the intent's
 * "type" extra and token/userid headers from preferences. The response name becomes the title, and
 * its value, with image widths forced to fill the screen, is loaded into a new WebView added to
 * the content container.
 */
package com.xq.qcsy.moudle.login

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.XieYiData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityGameActivityDetilBinding
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import org.jsoup.Jsoup
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class XieyiActivity : BaseActivity<ActivityGameActivityDetilBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * 将html中所有img标签的宽度设为100%
     */
    fun adaptImages(html: String): String {
        val document = Jsoup.parse(html)
        val images = document.getElementsByTag("img")
        // The size check only skips the loop; an empty list would change nothing anyway.
        if (images.size > 0) {
            for (image in images) {
                image.attr("style", "width: 100%")
            }
        }
        // Jsoup serializes the whole document, so a bare fragment comes back wrapped in html, head
        // and body tags.
        return document.toString()
    }

    private suspend fun loadAgreement(s: String?) {
        // s is null when the intent has no "type" extra; it is passed to add unchanged.
        RxHttp.postEncryptJson(NetConfig.url)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .add("agreement", s)
            .toFlowResponse<XieYiData>()
            .catch {
                // Request or parse failures end the flow with only a toast, using the exception's
                // string when it has no message.
                showToast(it.message ?: it.toString())
            }.collect {
                binding.title.title.text =it.name
                // A fresh WebView is created and appended for each collected response.
                val webView = WebView(this)
                webView.loadDataWithBaseURL(null,adaptImages(it.value),"text/html","utf-8",null)
                binding.content.addView(webView)
            }
    }

    private fun initViews() {
        statusBar()
        binding.title.back.onClick {
            finish()
        }
        lifecycleScope.launch {
            loadAgreement(intent.getStringExtra("type"))
        }
    }

    override fun getViewBinding(): ActivityGameActivityDetilBinding {
        return ActivityGameActivityDetilBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
    }
}
