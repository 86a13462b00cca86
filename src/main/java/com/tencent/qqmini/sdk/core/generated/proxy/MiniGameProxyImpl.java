package com.tencent.qqmini.sdk.core.generated.proxy;

import com.tencent.qqmini.minigame.opensdk.proxy.MimiGameOpenSdkInfoProxyImpl;

/**
 * Uses MimiGameOpenSdkInfoProxyImpl unchanged; nothing is overridden here.
 */
public class MiniGameProxyImpl extends MimiGameOpenSdkInfoProxyImpl {

}
