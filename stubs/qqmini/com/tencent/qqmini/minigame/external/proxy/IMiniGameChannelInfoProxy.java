// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): IMiniGameChannelInfoProxy, the host's channel and app information.
package com.tencent.qqmini.minigame.external.proxy;

import android.graphics.drawable.Drawable;

import java.util.Map;

public abstract class IMiniGameChannelInfoProxy {
    public abstract String getPlatformId();

    public abstract String getAmsAppId();

    public abstract String getAppVersion();

    public abstract String getAppName();

    public abstract boolean isDebugVersion();

    public abstract Drawable getAppIcon();

    public abstract Map<String, String> getExtInfo();
}
