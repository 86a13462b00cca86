package com.xq.qcsy.moudle.public_.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.xq.qcsy.R

/**
 * Plays the H5 version of a game: loads the "h5game" extra (the game's h5_link) in a WebView.
 */
class H5GameActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5_game)
        webView = findViewById(R.id.h5game)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside the game view rather than in a browser
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("h5game").toString())
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
