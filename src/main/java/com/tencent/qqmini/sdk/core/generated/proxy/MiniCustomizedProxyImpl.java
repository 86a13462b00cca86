/*
 * Subclasses the SDK's customized proxy without overriding anything, so all inherited behavior
 * applies.
 */
package com.tencent.qqmini.sdk.core.generated.proxy;

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniCustomizedProxy;

public class MiniCustomizedProxyImpl extends MiniCustomizedProxy {

}
