// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): LogProxy, the host logger the SDK writes through.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public abstract class LogProxy {
    public abstract void log(int level, String tag, String msg, Throwable t);
}
