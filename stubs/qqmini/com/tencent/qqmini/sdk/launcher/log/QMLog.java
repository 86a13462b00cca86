// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): QMLog, the SDK's logger, which writes through the host's LogProxy.
package com.tencent.qqmini.sdk.launcher.log;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy;

public class QMLog {
    // the levels LogProxy.log receives
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;

    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LEVEL_WARN, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        LogProxy proxy = ProxyManager.get(LogProxy.class);
        if (proxy != null) {
            proxy.log(level, tag, msg, null);
        }
    }
}
