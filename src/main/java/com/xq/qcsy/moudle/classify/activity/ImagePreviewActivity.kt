/*
 * Shows a swipeable banner of images passed in as one string extra named "data", opening on the
 * page given by the "position" extra. onCreate only calls initBanner, which sets a black status
 * bar, rebuilds the image list from that string and configures the banner. Tapping the content
 * view or any banner page finishes the activity.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.adapter.ImagePreviewBannerAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityImagePreviewBinding
import com.xq.qcsy.utils.LogUtils
import com.youth.banner.indicator.CircleIndicator

class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>() {
    lateinit var dataString: String
    override fun getViewBinding(): ActivityImagePreviewBinding =
        ActivityImagePreviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBanner()
    }

    fun initBanner(){
        statusBar(R.color.black)
        binding.content.onClick {
            finish()
        }
        LogUtils.logError("ImagePreviewActivity",intent.getStringExtra("data"))
        // For example, the extra "[a.jpg, b.jpg]" becomes the items "a.jpg" and "b.jpg" on the
        // next line.
        dataString = intent.getStringExtra("data").toString()
        // strip the surrounding brackets of the list's string form and split it back into items
        val str = dataString.substring(1, dataString.length - 1).split(", ")
        val list: ArrayList<String> = ArrayList()
        str.forEach { item->
            list.add(item)
        }
        val banner = binding.banner
        // The position arrives as text and is parsed to an Int here, so the banner opens on that
        // page, not the first.
        banner.setStartPosition(intent.getStringExtra("position").toString().toInt())
        // Registers the banner with this activity's lifecycle, gives it rounded corners and shows
        // the rebuilt list through ImagePreviewBannerAdapter.
        banner.addBannerLifecycleObserver(this)
            .setBannerRound(20f)
            .setAdapter(ImagePreviewBannerAdapter(list))
            .setIndicator(CircleIndicator(applicationContext))
        banner.setOnBannerListener { _: Any?, _: Int ->
            finish()
        }
    }
}
