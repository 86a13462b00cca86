// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): MiniGameProxy, the host's mini-game hooks.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public abstract class MiniGameProxy {
}
