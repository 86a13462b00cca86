/*
 * Shares either a web link or a bitmap through the Umeng social SDK. isSession picks the target:
 * SHARE_MEDIA.WEIXIN when true, WEIXIN_CIRCLE when false. Each method wraps the bitmap in a
 * UMImage, builds a ShareAction bound to the given Activity, and sends it with one listener held
 * by the object. That listener turns the SDK's result, error and cancel callbacks into toasts
 * through showToast; the start callback does nothing.
 */
package com.xq.qcsy.utils

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {
    /**
     * 友盟分享回调
     */
    private val shareListener = object : UMShareListener {
        // Start is ignored, so only the final outcome produces a toast.
        override fun onStart(p0: SHARE_MEDIA?) = Unit
        override fun onResult(p0: SHARE_MEDIA?) = showToast("分享成功")
        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) = showToast("分享失败")
        override fun onCancel(p0: SHARE_MEDIA?) = showToast("分享取消")
    }

    /**
     * 分享网页
     * @param context 上下文
     * @param url 链接
     * @param isSession 是否分享对话，否：朋友圈
     * @param pic 分享图片
     */
    fun shareWebPage(context: Activity, url: String, isSession: Boolean, pic: Bitmap) {
        // The URL is what the shared card opens; the title and description set below are fixed, so
        // every share gets the same text.
        val web = UMWeb(url)
        // The Activity serves as context for wrapping the bitmap, and the UMImage becomes the
        // card's thumbnail.
        val image = UMImage(context, pic)
        web.title = "示例应用-折扣充值神器"//标题
        web.setThumb(image)  //缩略图
        web.description = "聚合全网超50+游戏平台，手游充值低至1折，你想玩的这里都有！"//描述
        if (isSession) {
            ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN)// 传入平台
                .withMedia(web)
                .setCallback(shareListener)
                .share()
        } else if (!isSession) {
            ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)// 传入平台
                .withMedia(web)
                .setCallback(shareListener)
                .share()
        }
    }

    /**
     * 分享图片
     * @param context 上下文
     * @param isSession 是否分享对话，否：朋友圈
     * @param pic 分享图片
     */
    fun shareImage(context: Activity, isSession: Boolean, pic: Bitmap) {
        val image = UMImage(context, pic)
        // The same bitmap is wrapped twice, once as the shared media and once as its thumbnail.
        image.setThumb(UMImage(context, pic))  //缩略图
        if (isSession) {
            ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN)// 传入平台
                .withMedia(image)
                .setCallback(shareListener)
                .share()
        } else if (!isSession) {
            ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)// 传入平台
                .withMedia(image)
                .setCallback(shareListener)
                .share()
        }
    }
}
