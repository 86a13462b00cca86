// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): MiniSDK, the host's entry into the SDK. Without the engine no mini game or shop can
// open: each request is logged through the host's LogProxy and the user is told so.
package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqmini.sdk.manager.LoginManager;

public class MiniSDK {
    private static final String TAG = "MiniSDK";

    public static void init(Context context) {
        QMLog.i(TAG, "init " + context.getPackageName() + ": mini-game engine not present");
    }

    public static void setLoginInfo(Context context, AccountInfo accountInfo, OpenSdkLoginInfo openSdkLoginInfo) {
        LoginManager.getInstance().setLoginInfo(accountInfo, openSdkLoginInfo);
        QMLog.i(TAG, "setLoginInfo account=" + (accountInfo == null ? null : accountInfo.getAccount()));
    }

    public static void preloadMiniGame(Context context) {
        QMLog.i(TAG, "preloadMiniGame: mini-game engine not present, nothing to preload");
    }

    public static void enterShop(Activity activity, String scene) {
        engineNotPresent(activity, "enterShop scene=" + scene);
    }

    public static void startMiniAppById(Activity activity, String appId) {
        engineNotPresent(activity, "startMiniAppById appId=" + appId);
    }

    private static void engineNotPresent(Activity activity, String request) {
        QMLog.w(TAG, request + ": mini-game engine not present");
        Toast.makeText(activity.getApplicationContext(), "小游戏引擎不可用，无法打开", Toast.LENGTH_SHORT).show();
    }
}
