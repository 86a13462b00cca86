/*
 * Shows the result of a quick recharge along with details of the game it applies to. onCreate
 * calls initViews once, which closes the activities tracked by ActivityCollector and sets the
 * result icon and text from the "type" extra. It then launches a coroutine that posts
 * ConfigUtils.payUrl as platform_game_id and fills the icons, the names and an HTML intro WebView
 * from the response. Title bar clicks are routed to onClick.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.R
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.QucikRechargeData
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityQuickrechargeResultBinding
import com.xq.qcsy.moudle.personal.activity.RechargeRecordActivity
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import rxhttp.RxHttp
import rxhttp.toFlowResponse

/**
 * 快捷充值成功或失败页面
 */
class QuickRechargeResultActivity : BaseActivity<ActivityQuickrechargeResultBinding>(), View.OnClickListener {

    /**
     * Read from the "type" intent extra, where "2" shows success, "1" shows failure, and any other
     * value leaves the layout's default result views unchanged.
     */
    private var resultType: String = ""

    override fun getViewBinding() = ActivityQuickrechargeResultBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
    /**
     * Parses the snippet with Jsoup and overwrites each img element's inline style with full
     * width, so images scale to the WebView width; the full parsed document, with html and body
     * wrappers, is returned.
     */
    private fun fitImagesInHtml(htmlSnippet: String): String {
        val doc = Jsoup.parse(htmlSnippet)
        val images = doc.getElementsByTag("img")

        if (images.size > 0) {
            for (img in images) {
                img.attr("style", "width: 100%")
            }
        }
        return doc.toString()
    }

    private fun initViews() {
        statusBar()
        // Clears the activities tracked by ActivityCollector before this page sets itself up.
        ActivityCollector.finishAll()
        // The !! throws if the extra is missing, so callers must always pass "type".
        resultType = intent.getStringExtra("type")!!
        binding.titleBar.title.text = "充值结果"
        binding.titleBar.secTitle.text = "充值记录"
        binding.titleBar.secTitle.setOnClickListener(this)
        binding.titleBar.secTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_FEAC2A))
        // An empty mainUrl keeps the layout's default text.
        if (ConfigUtils.mainUrl.isNotEmpty()) {
            binding.tvMainUrl.text = ConfigUtils.mainUrl
        }
        binding.titleBar.back.setOnClickListener(this)

        if (resultType == "2") {
            binding.ivResult.setImageResource(R.mipmap.quick_recharge_pay_sucess)
            binding.tvResult.text = "支付成功"
        } else if (resultType == "1") {
            binding.ivResult.setImageResource(R.mipmap.quick_recharge_pay_fail)
            binding.tvResult.text = "支付失败"
        }
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            fetchOrderInfo(ConfigUtils.payUrl)
        }
    }

    /**
     * Any error in the flow is shown as a toast, and the collect block then does not run for it.
     */
    private suspend fun fetchOrderInfo(platformGameId: String) {
        LogUtils.logError("getOrderInfo", platformGameId)
        RxHttp.postEncryptJson(NetConfig.getGameInfo)
            .add("platform_game_id", platformGameId)
            .toFlowResponse<QucikRechargeData>()
            .catch { e ->
                showToast(e.message ?: e.toString())
            }
            .collect {
                // A 12dp corner radius converted to pixels, applied only to the game icon.
                val options = RequestOptions.bitmapTransform(RoundedCorners(DipPx.dpToPx(QinCaiGameApplication.appContext, 12f)))
                // A new WebView is created for each emitted response and appended to webContainer.
                val webView = WebView(this)
                webView.loadDataWithBaseURL(
                    null, fitImagesInHtml(it.use_intro),
                    "text/html", "utf-8", null
                )
                binding.webContainer.addView(webView)
                Glide.with(applicationContext).load(it.icon).apply(options).into(binding.ivGameIcon)
                Glide.with(applicationContext).load(it.platform_icon).into(binding.ivPlatformIcon)
                binding.tvGameName.text = it.name
                binding.tvPlatformName.text = it.platform_name
            }
    }
    override fun onClick(v: View?) {
        if (v === binding.titleBar.back) {
            finish()
            // Clears mainUrl so later readers of ConfigUtils.mainUrl see it empty.
            ConfigUtils.mainUrl = ""
        }else if (v === binding.titleBar.secTitle) {
            // Opens the recharge record page without finishing this one.
            ActivityCollector.startActivityWithExtras(this,RechargeRecordActivity::class.java)
        }
    }
}
