// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): AccountInfo, the host account handed to MiniSDK.setLoginInfo.
package com.tencent.qqmini.sdk.launcher.model;

public class AccountInfo {
    private final String account;
    private final String nickName;
    private final String token;

    public AccountInfo(String account, String nickName, String token) {
        this.account = account;
        this.nickName = nickName;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }
}
