// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): OpenSdkShareHelper, which shares a mini game's content to WeChat. Share content only
// comes from the engine, so a share request is logged; whether WeChat can take one is asked of the
// WeChat SDK.
package com.tencent.qqmini.minigame.opensdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.ShareData;

public class OpenSdkShareHelper {
    private static final String TAG = "OpenSdkShareHelper";

    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        QMLog.d(TAG, "onShareActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
    }

    public void shareToWxSession(Activity activity, ShareData shareData) {
        QMLog.w(TAG, "shareToWxSession target=" + shareData.shareTarget + ": mini-game engine not present");
    }

    public void shareToWxTimeline(Activity activity, ShareData shareData) {
        QMLog.w(TAG, "shareToWxTimeline target=" + shareData.shareTarget + ": mini-game engine not present");
    }

    /** WeChat is the only share channel here, so a target is available when WeChat is installed. */
    public boolean isShareTargetAvailable(Context context, int targetType) {
        OpenSdkConfig config = OpenSdkLoginManager.getConfig();
        String wxAppId = config == null ? null : config.getWxOpenAppId();
        return WXAPIFactory.createWXAPI(context, wxAppId).isWXAppInstalled();
    }
}
