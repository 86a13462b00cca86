package com.xq.qcsy.moudle.personal.dialog

import android.app.Activity
import android.graphics.Color
import androidx.core.view.drawToBitmap
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogShareImgBinding
import com.xq.qcsy.utils.QrCodeUtils
import com.xq.qcsy.utils.ShareUtils

/**
 * The invite link as a QR-code card; the card itself is shared as a picture to a WeChat chat or
 * to Moments.
 */
class QuickShareImgDialog(
    private val url: String,
    private val activity: Activity
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share_img

    override fun onCreate() {
        super.onCreate()
        val binding = DialogShareImgBinding.bind(popupImplView)
        binding.image.setImageBitmap(
            QrCodeUtils.createQrBitmap(url, 300, 300, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
        )
        binding.nameText.text = activity.getString(R.string.app_name)
        binding.wechatLayout.onClick {
            ShareUtils.shareImage(activity, true, binding.shareView.drawToBitmap())
        }
        binding.commentLayout.onClick {
            ShareUtils.shareImage(activity, false, binding.shareView.drawToBitmap())
        }
    }
}
