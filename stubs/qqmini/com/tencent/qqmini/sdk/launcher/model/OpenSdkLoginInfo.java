// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): OpenSdkLoginInfo, the open-platform login the SDK keeps.
package com.tencent.qqmini.sdk.launcher.model;

public class OpenSdkLoginInfo {
    private int loginType;

    public int getLoginType() {
        return loginType;
    }
}
