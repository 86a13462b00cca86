/*
 * Supplies the mini-game engine with fixed details about the host app. These are a constant
 * platform id and name, the app logo drawable, and the debug flag from ConfigUtils. The version is
 * read from the APK signing block, with the installed version as fallback. The AMS app id and the
 * extra info map are returned as null.
 */
package com.tencent.qqmini.sdk.core.generated.proxy;

import android.graphics.drawable.Drawable;

import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;
import com.xq.qcsy.R;
import com.xq.qcsy.config.ConfigUtils;
import com.xq.qcsy.utils.ContextUtilsKt;
import com.xq.qcsy.utils.GetAPKSignBlockDataUtil;
import com.xq.qcsy.utils.SystemUtils;

import java.util.Map;

public class MiniGameChannelInfoProxyImpl extends IMiniGameChannelInfoProxy {

    @Override
    public String getPlatformId() {
        return "2151";
    }

    @Override
    public String getAmsAppId() {
        return null;
    }

    // 当前应用的版本号，签名块中没有时取系统中的版本号
    @Override
    public String getAppVersion() {
        GetAPKSignBlockDataUtil util = GetAPKSignBlockDataUtil.INSTANCE;
        // The signing-block value is compared with "0". For example, "0" yields the installed
        // package's version code from SystemUtils, while "105" is returned as "105".
        return util.getVersionCode().equals("0") ? SystemUtils.INSTANCE.getVersionCode(ContextUtilsKt.getAppContext()): util.getVersionCode();
    }

    // 当前应用的名称
    @Override
    public String getAppName() {
        return "示例应用";
    }
    // 是否是debug模式
    @Override
    public boolean isDebugVersion() {
        return ConfigUtils.INSTANCE.getDebugMode();
    }
    // 当前应用的logo
    @Override
    public Drawable getAppIcon() {
        return ContextUtilsKt.getAppContext().getDrawable(R.drawable.logo);
    }

    @Override
    public Map<String, String> getExtInfo() {
        return null;
    }

}
