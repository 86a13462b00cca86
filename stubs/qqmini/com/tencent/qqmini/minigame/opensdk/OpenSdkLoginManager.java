// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): OpenSdkLoginManager, which keeps the open-platform settings and login.
package com.tencent.qqmini.minigame.opensdk;

import android.content.Context;

import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqmini.sdk.manager.LoginManager;

public class OpenSdkLoginManager {
    private static volatile OpenSdkConfig config;

    public static void init(OpenSdkConfig openSdkConfig) {
        config = openSdkConfig;
    }

    public static OpenSdkConfig getConfig() {
        return config;
    }

    public static OpenSdkLoginInfo getOpenSdkLoginInfo(Context context) {
        return LoginManager.getInstance().getOpenSdkLoginInfo();
    }
}
