/*
 * Shows a fixed guide page for new users by loading a bundled HTML file into the shared webview
 * layout, with a back button that closes the screen.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle

import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityWebviewBinding

/**
 * 说明：新手必读
 */
class GreenHandActivity : BaseActivity<ActivityWebviewBinding>() {
    override fun getViewBinding(): ActivityWebviewBinding =
        ActivityWebviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar()
        binding.title.title.text = "新手必读"

        binding.title.back.setOnClickListener { finish() }

        // The android_asset path reads the file from the APK's assets folder, so no network is
        // needed.
        binding.webview.loadUrl("file:///android_asset/greenhand.html")
    }
}
