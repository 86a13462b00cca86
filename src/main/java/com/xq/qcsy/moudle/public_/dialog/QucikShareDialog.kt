/*
 * A bottom popup with two share targets. Each target shares either a link or a picture, chosen by
 * isLink. Both click handlers use the same branch and differ only in the boolean passed to
 * ShareHelper: true for wechatLayout, false for commentLayout.
 */
package com.xq.qcsy.moudle.public_.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lxj.xpopup.core.BottomPopupView
import com.xq.qcsy.R
import com.xq.qcsy.databinding.DialogShareBinding
import h5.ShareHelper
import z3.clickWithDelay

class QucikShareDialog(
    val url:String,
    val pic: Bitmap,
    val isLink:Boolean,
    context:Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun onCreate() {
        super.onCreate()
        val binding = DialogShareBinding.bind(popupImplView)
        binding.wechatLayout.clickWithDelay {
            if(isLink){
                // In link mode the pic field is ignored. The logo drawable is decoded again on
                // every click and passed along with the url.
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.logo)
                ShareHelper.share(url, true,bitmap)
            }else{
                ShareHelper.sharePic(true, pic)
            }

        }
        binding.commentLayout.clickWithDelay {
            if(isLink){
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.logo)
                ShareHelper.share(url, false,bitmap)
            }else{
                ShareHelper.sharePic(false, pic)
            }
        }

    }
}
