// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): ProxyManager, which finds the host's implementation of each SDK proxy in
// com.tencent.qqmini.sdk.core.generated.proxy (the map the SDK's annotation processor generates).
package com.tencent.qqmini.sdk.core.proxy;

import java.util.HashMap;
import java.util.Map;

public class ProxyManager {
    private static final String IMPL_PACKAGE = "com.tencent.qqmini.sdk.core.generated.proxy.";
    private static final Map<String, String> PROXY_SERVICES = new HashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    static {
        PROXY_SERVICES.put("com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy", "DownloaderProxyImpl");
        PROXY_SERVICES.put("com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy", "LogProxyImpl");
        PROXY_SERVICES.put("com.tencent.qqmini.sdk.launcher.core.proxy.MiniCustomizedProxy", "MiniCustomizedProxyImpl");
        PROXY_SERVICES.put("com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy", "ShareProxyImpl");
        PROXY_SERVICES.put("com.tencent.qqmini.sdk.launcher.core.proxy.MiniGameProxy", "MiniGameProxyImpl");
        PROXY_SERVICES.put("com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy", "MiniGameChannelInfoProxyImpl");
    }

    /** The host's implementation of proxyClass, or null when the host has none. */
    public static synchronized <T> T get(Class<T> proxyClass) {
        Object instance = INSTANCES.get(proxyClass);
        if (instance == null) {
            String impl = PROXY_SERVICES.get(proxyClass.getName());
            if (impl == null) {
                return null;
            }
            try {
                instance = Class.forName(IMPL_PACKAGE + impl).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            INSTANCES.put(proxyClass, instance);
        }
        return proxyClass.cast(instance);
    }
}
