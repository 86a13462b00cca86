// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): OpenSdkConfig, the open-platform (WeChat/QQ) settings of the SDK.
package com.tencent.qqmini.minigame.opensdk.config;

import android.content.Context;

public class OpenSdkConfig {
    private final boolean useOauth;
    private final String wxOpenAppId;

    private OpenSdkConfig(boolean useOauth, String wxOpenAppId) {
        this.useOauth = useOauth;
        this.wxOpenAppId = wxOpenAppId;
    }

    public String getWxOpenAppId() {
        return wxOpenAppId;
    }

    public static class Builder {
        private boolean useOauth;
        private String wxOpenAppId;

        public Builder setUseOauth(boolean useOauth) {
            this.useOauth = useOauth;
            return this;
        }

        public Builder setWxOpenAppId(String wxOpenAppId) {
            this.wxOpenAppId = wxOpenAppId;
            return this;
        }

        public OpenSdkConfig build(Context context) {
            return new OpenSdkConfig(useOauth, wxOpenAppId);
        }
    }
}
