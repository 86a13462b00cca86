// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): MiniCustomizedProxy, the host's customisation hooks.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public class MiniCustomizedProxy {
}
