/*
 * Shows an invite/share screen. On creation it fetches the user's share data using the stored
 * token and user id, turns the returned invite URL into a QR bitmap, and displays it with rounded
 * corners. It also routes taps on the back button, the two share entries, the rules entry and the
 * income entry. The fetched invite_url and QrcodePic are shared state that the share dialogs read,
 * so their contents depend on the request having completed.
 */
package com.xq.qcsy.moudle.personal.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.bean.ShareData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.ActivityShareBinding
import com.xq.qcsy.moudle.personal.dialog.QucikShareDialog
import com.xq.qcsy.moudle.personal.dialog.QuickShareImgDialog
import com.xq.qcsy.myinterface.XPopupAbstractCallBack
import com.xq.qcsy.utils.ActivityCollector
import com.xq.qcsy.utils.DipPx
import com.xq.qcsy.utils.QrCodeUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ShareActivity : BaseActivity<ActivityShareBinding>(), View.OnClickListener {
    /**
     * Set only after a successful response; onClick checks isInitialized first, because reading an
     * unset lateinit property throws.
     */
    private lateinit var QrcodePic: Bitmap
    /**
     * Stays empty until the response arrives; each share dialog receives whatever value it holds
     * at the moment of the tap.
     */
    private var invite_url: String = ""
    override fun getViewBinding(): ActivityShareBinding =ActivityShareBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        statusBar()
        binding.toolbar.title.text = "百亿补贴边玩边赚"
        binding.toolbar.back.setOnClickListener(this)
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed; the
        // click listeners below are registered before the response returns.
        lifecycleScope.launch {
            requestShareData()
        }
        binding.quickShareLink.setOnClickListener(this)
        binding.shareQrcodeTv.setOnClickListener(this)
        binding.ruleCl.setOnClickListener(this)
        binding.incomeTv.setOnClickListener(this)
    }


    /**
     * Errors in the flow become a toast with the exception message (or its string form) and leave
     * both fields unset; each collected response overwrites them and reloads the image.
     */
    private suspend fun requestShareData() {
        RxHttp.get(NetConfig.shareUrl)
            .setAssemblyEnabled(false)
            .addHeader("usertoken", getPrefString("token"))
            .addHeader("userid", getPrefString("userid"))
            .toFlowResponse<ShareData>()
            .catch { it -> showToast(it.message ?: it.toString()) }
            .collect { code ->
                val options = RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DipPx.dpToPx(
                            QinCaiGameApplication.appContext, 5f
                        )
                    )
                )
                invite_url = code.invite_url
                // Builds a 148 by 148 black-on-white bitmap from the invite URL; the !! makes a
                // null result throw here rather than storing null.
                QrcodePic = QrCodeUtils.createQrBitmap(
                    code.invite_url,
                    148,
                    148,
                    "UTF-8",
                    "H",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )!!
                // Glide applies the rounded-corner transform, 5 dp converted to pixels, when
                // drawing the bitmap into the view.
                Glide.with(this).load(QrcodePic).apply(options).into(binding.qrcodePic)
            }
    }

    override fun onClick(v: View?) {
        // Matches v against each bound view by equality; any view without a branch does nothing.
        when (v) {
            binding.toolbar.back -> {
                finish()
            }
            binding.quickShareLink -> {
                // Ignores taps until the QR bitmap exists, meaning before the response arrives or
                // after it failed.
                if (!::QrcodePic.isInitialized) return
                XPopup.Builder(this).asCustom(
                    QucikShareDialog(
                        invite_url,
                        QrcodePic,
                        true,
                        this
                    )
                ).show()
            }
            binding.shareQrcodeTv -> {
                // Hidden before the image dialog is built and made visible again in beforeShow,
                // just before the popup appears.
                binding.qucikShareShare.visibility = View.GONE
                XPopup.Builder(this)
                    .setPopupCallback(object : XPopupAbstractCallBack() {
                        override fun beforeShow(popupView: BasePopupView?) {
                            binding.qucikShareShare.visibility = View.VISIBLE
                        }
                    })
                    .asCustom(QuickShareImgDialog(invite_url, this)).show()
            }
            binding.ruleCl -> {
                ActivityCollector.startActivityWithExtras(this,RewardRulesActivity::class.java)
            }
            binding.incomeTv -> {
                ActivityCollector.startActivityWithExtras(this,MyIncomeActivity::class.java)
            }

        }
    }
}
