// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): LoginManager, which keeps the login the host passes to MiniSDK.setLoginInfo.
package com.tencent.qqmini.sdk.manager;

import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private AccountInfo accountInfo;
    private OpenSdkLoginInfo openSdkLoginInfo = new OpenSdkLoginInfo();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setLoginInfo(AccountInfo accountInfo, OpenSdkLoginInfo openSdkLoginInfo) {
        this.accountInfo = accountInfo;
        if (openSdkLoginInfo != null) {
            this.openSdkLoginInfo = openSdkLoginInfo;
        }
    }

    public synchronized OpenSdkLoginInfo getOpenSdkLoginInfo() {
        return openSdkLoginInfo;
    }
}
