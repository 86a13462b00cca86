/*
 * Shows one discount report as read-only text and a picture. onCreate wires the back button and
 * reads the "id" extra into reportId. Each onResume then launches a coroutine that posts the
 * token, the user id and reportId as JSON. It fills five text views and a rounded image from the
 * ReportDetilData it gets back. A failed request only shows a toast, and the fields keep whatever
 * they held before.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.ReportDetilData
import com.xq.qcsy.databinding.ActivityReportDetilBinding
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ReportDetilActivity : BaseActivity<ActivityReportDetilBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityReportDetilBinding {
        return ActivityReportDetilBinding.inflate(getLayoutInflater())
    }

    /**
     * Read by getDetilContent as the "id" field, so it must be set in setupViews before onResume
     * runs.
     */
    var reportId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the details reload each time the screen comes back to the
        // front; lifecycleScope cancels the request if the activity is destroyed.
        lifecycleScope.launch {
            getDetilContent()
        }
    }

    private suspend fun getDetilContent() {
        RxHttp.postJson(NetConfig.reportDetailUrl)
            .setAssemblyEnabled(false)
            .add("usertoken", getPrefString("token"))
            .add("userid", getPrefString("userid"))
            .add("id", reportId)
            .toFlowResponse<ReportDetilData>()
            .catch { emit ->
                showToast(emit.message ?: emit.toString())
            }.collect {
                // The view numbering does not follow field order: firstText shows the first
                // discount, fifthText the second discount and thirdText the contact.
                binding.secondText.text = it.game_app_info.name
                binding.fourthText.text = it.platform_name
                binding.firstText.text = it.first_discount
                binding.fifthText.text = it.second_discount
                binding.thirdText.text = it.contact
                // The corner radius is 2 passed through DipPx.dpToPx with the application context,
                // so it grows with screen density.
                val options = RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DipPx.dpToPx(
                            QinCaiGameApplication.appContext,
                            2f
                        )
                    )
                )
                // Only the first entry of images is displayed.
                Glide.with(this@ReportDetilActivity).load(it.images.get(0)).apply(options).into(binding.icon)
            }
    }

    private fun setupViews() {
        statusBar()
        binding.title.title.setText("举报详情")
        binding.title.back.setOnClickListener(this)
        // If the extra is missing, toString on null yields the literal text "null", which is then
        // sent as the id.
        reportId = intent.getStringExtra("id").toString()
    }

    override fun onClick(v: View?) {
        if (v == binding.title.back) {
            finish()
        }
    }
}
