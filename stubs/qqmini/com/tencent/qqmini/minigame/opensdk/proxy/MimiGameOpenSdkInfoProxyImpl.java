// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): MimiGameOpenSdkInfoProxyImpl, the SDK's MiniGameProxy for open-platform logins.
package com.tencent.qqmini.minigame.opensdk.proxy;

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniGameProxy;

public class MimiGameOpenSdkInfoProxyImpl extends MiniGameProxy {
}
