// Stand-in for Umeng share (com.umeng.socialize, not served): ShareAction, which shares a web page
// or an image to WeChat through the WeChat SDK. WeChat's own reply would come back through a
// callback activity the app does not have, so a request WeChat accepts counts as shared.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final int THUMB_SIZE = 150;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PlatformConfig.weixinAppId, true);
        if (!api.isWXAppInstalled()) {
            onError("WeChat is not installed");
            return;
        }
        api.registerApp(PlatformConfig.weixinAppId);
        WXMediaMessage message;
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            message = new WXMediaMessage(new WXWebpageObject(web.toUrl()));
            message.title = web.getTitle();
            message.description = web.getDescription();
        } else {
            message = new WXMediaMessage(new WXImageObject(((UMImage) media).asBitmap()));
        }
        UMImage thumb = media.getThumbImage();
        if (thumb != null) {
            message.setThumbImage(scaleThumb(thumb.asBitmap()));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            onError("WeChat did not take the share");
        } else if (listener != null) {
            // Success is reported as soon as WeChat accepts the request, and this stub never calls
            // onCancel; the real Umeng ShareAction reports the outcome WeChat sends back, and
            // calls onCancel when the user cancels in WeChat.
            listener.onResult(platform);
        }
    }

    private void onError(String message) {
        if (listener != null) {
            listener.onError(platform, new Throwable(message));
        }
    }

    /** WeChat takes thumbnails of at most 64 KB: the longer side is brought down to THUMB_SIZE. */
    private static Bitmap scaleThumb(Bitmap bitmap) {
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
