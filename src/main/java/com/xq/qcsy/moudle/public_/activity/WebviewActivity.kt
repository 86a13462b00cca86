package com.xq.qcsy.moudle.public_.activity

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.OnClickListener
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import com.xq.qcsy.MainActivity
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityWebviewBinding
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.PackageUtils
import com.xq.qcsy.utils.showToast

class WebviewActivity : BaseActivity<ActivityWebviewBinding>(),OnClickListener{


    /*页面什么类型跳转到webview 点击返回是键的跳转方式也不一样*/
    private var source = ""


    // 初始化Webview
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        statusBar()
        // source stays empty without a type extra; SplashActivity passes "splash".
        if(intent.hasExtra("type")){
            source = intent.getStringExtra("type").toString()
        }
        binding.title.title.text = intent.getStringExtra("title")
        binding.title.back.setOnClickListener(this)

        // 设置WebView属性，能够执行Javascript脚本
        val webSettings = binding.webview.settings  // 获取settings
        webSettings.useWideViewPort = true     // 将图片调整到适合webView的大小
        webSettings.supportZoom()
        webSettings.loadWithOverviewMode = true   // 缩放至屏幕的大小(web页面版本是否跟随屏幕)
        webSettings.loadsImagesAutomatically = true // 支持自动加载图片
        // Remote debugging of the page is enabled only when the app is debuggable, as read from
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true // 开启 DOM storage API 功能
        /*允许javascript脚本自动打开新窗口*/
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A missing url extra becomes the string "null" through toString and is loaded as it is.
        binding.webview.loadUrl(intent.getStringExtra("url").toString())
        LogUtils.logError("initView","name:${intent.getStringExtra("title")}url:${intent.getStringExtra("url")}")
        // 设置不用系统浏览器打开,直接显示在当前Webview
        binding.webview.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                LogUtils.logError("shouldOverrideUrlLoading",request.url.toString())
                request.url.toString().takeIf { it.startsWith("weixin://") }?.run {
                    if(PackageUtils.isWeChatInstalled()){
                        //调用PackageUtils获取是否安装微信客户端，没有提示
                        //使用自定义选项卡打开
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        customTabsIntent.launchUrl(this@WebviewActivity, Uri.parse(request.url.toString()))

                    }else{
                        "请安装微信".showToast()
                    }
                    return true
                }

                // Returning false lets the WebView load any other url in place.
                return false
            }
        }
    }

    override fun onClick(v: View?) {
        if(v == binding.title.back){
            // Only an exact "splash" opens MainActivity here, while onKeyDown does so for any
            // non-empty source; for example, type "other" only finishes here but goes to
            // MainActivity on the back key.
            if(source == "splash"){
                //此处跳转来源即为splash
                ActivityCollector.startActivityWithExtras(this, MainActivity::class.java)
                finish()
            }else{
                finish()
            }
        }
    }


    // 返回键事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed on key down and always leaves the screen, so it never steps
            // back through the WebView's page history.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if(source.isNotEmpty()){
                    ActivityCollector.startActivityWithExtras(this, MainActivity::class.java)
                    finish()
                }else{
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
    }

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }
}
