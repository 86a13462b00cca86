/*
 * A bottom popup that fetches an invite URL when it is created and lets the user share it as a web
 * page with an image attached. The request posts to the share endpoint with the stored token and
 * user id as headers. A success stores the URL in inviteUrl, and a failure shows a toast. Each of
 * the two buttons does nothing until that URL is set. After that, a tap loads the image at
 * picurlcontext and passes the bitmap to ShareUtils.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.bean.ShareData
import com.xq.qcsy.config.NetConfig
import com.xq.qcsy.databinding.DialogShareBinding
import com.xq.qcsy.utils.BitmapUtil
import com.xq.qcsy.utils.ShareUtils
import com.xq.qcsy.utils.getPrefString
import com.xq.qcsy.utils.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class ShareDialog(private var picurlcontext: String, context: Context) : BottomPopupView(context) {

    /**
     * Stays empty until the request in onCreate succeeds, which keeps both buttons inert while the
     * fetch is pending or after it has failed.
     */
    private var inviteUrl: String = ""

    override fun getImplLayoutId() = R.layout.dialog_share

    override fun onCreate() {
        super.onCreate()
        val binding = DialogShareBinding.bind(popupImplView)
        // The fetch runs asynchronously, so the buttons can be tapped before it finishes; those
        // early taps are ignored.
        lifecycleScope.launch {
            RxHttp.postEncryptJson(NetConfig.shareUrl).setAssemblyEnabled(false).addHeader("usertoken", getPrefString("token"))
                .addHeader("userid", getPrefString("userid"))
                .toFlowResponse<ShareData>().catch { showToast(it.message ?: it.toString()) }.collect {
                    inviteUrl = it.invite_url
                }
        }
        // true shares to a WeChat chat, false to the moments timeline
        binding.wechatLayout.onClick {
            if (inviteUrl.isEmpty()) return@onClick
            // The bitmap is loaded again on every tap, and the share starts only in the load
            // callback. The cast throws if the popup's context is not an Activity.
            BitmapUtil.loadBitmap(context, picurlcontext) { bitmap ->
                ShareUtils.shareWebPage(context as Activity, inviteUrl, true, bitmap)
            }
        }
        // Uses the same steps as the chat button, with only the flag changed.
        binding.commentLayout.onClick {
            if (inviteUrl.isEmpty()) return@onClick
            BitmapUtil.loadBitmap(context, picurlcontext) { bitmap ->
                ShareUtils.shareWebPage(context as Activity, inviteUrl, false, bitmap)
            }
        }

    }
}
