/*
 * Keeps one process-wide WebView for the customer-service chat page, along with its address and
 * whether it has fully loaded. init builds the address from NetConfig.customerChatUrl plus the
 * stored token. A changed address replaces lastUrl and clears pageFinished, and the
 * WebChromeClient sets pageFinished again at 100 progress. The WebView is built only on the first
 * init and reused after that, with JavaScript, DOM storage and the QKJS_JAVA bridge enabled.
 */
package com.qk.plugin.customservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qk.plugin.customservice.customview.ScrollWebView;
import com.qk.plugin.customservice.service.QKJS_JAVA;
import com.xq.qcsy.config.NetConfig;
import com.xq.qcsy.utils.SharedPreferencesUtilsKtKt;

/**
 * 客服插件：持有聊天页的WebView，页面地址来自NetConfig
 */
public class QKCustomService {

    /**
     * 聊天页地址，ChatActivity在页面未加载完时加载它
     */
    public static String lastUrl = "";
    public static QKCustomService instance;

    /**
     * Goes false on an address change and true on any progress callback reaching 100, whichever
     * page is loading.
     */
    public boolean pageFinished = false;
    public WebView webView;

    public static QKCustomService getInstance() {
        if (instance == null) {
            instance = new QKCustomService();
        }
        return instance;
    }

    /**
     * 打开客服前调用：按当前设置和登录用户确定聊天页地址，第一次时创建WebView并挂上JS接口QKJS_JAVA
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void init(Context context) {
        String url = NetConfig.INSTANCE.getCustomerChatUrl() + "?usertoken=" + SharedPreferencesUtilsKtKt.getPrefStringOf("token");
        if (!url.equals(lastUrl)) {
            lastUrl = url;
            pageFinished = false;
        }
        if (webView == null) {
            // Built with the context of the first init call. Later calls with other contexts keep
            // this view and its bridge.
            webView = new ScrollWebView(context);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.addJavascriptInterface(new QKJS_JAVA(context, webView), "QKJS_JAVA");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        pageFinished = true;
                    }
                }
            });
        }
    }

    public WebView getWebView() {
        return webView;
    }
}
