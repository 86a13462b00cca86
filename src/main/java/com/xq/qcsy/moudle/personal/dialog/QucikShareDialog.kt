/*
 * Offers two share targets in a bottom sheet, and each calls ShareUtils with the supplied
 * Activity. When picShare is true, both targets share url with a thumbnail decoded from
 * R.drawable.logo. When it is false, they share the pic bitmap and url is not used.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.kotlin.onClick
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogShareBinding
import com.xq.qcsy.utils.ShareUtils

class QucikShareDialog(
    private var url: String,
    private var pic: Bitmap,
    private var picShare: Boolean,
    private var context: Activity
) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        DialogShareBinding.bind(popupImplView).run {
            // The two handlers are identical except that wechatLayout passes true to ShareUtils
            // and commentLayout passes false. The logo bitmap is decoded again on every click.
            wechatLayout.onClick {
                if (picShare) {
                    val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.logo)
                    ShareUtils.shareWebPage(context, url, true, thumb)
                } else {
                    ShareUtils.shareImage(context, true, pic)
                }
            }
            commentLayout.onClick {
                if (picShare) {
                    val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.logo)
                    ShareUtils.shareWebPage(context, url, false, thumb)
                } else {
                    ShareUtils.shareImage(context, false, pic)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }
}
