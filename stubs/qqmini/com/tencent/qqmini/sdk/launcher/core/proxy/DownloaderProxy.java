// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): DownloaderProxy, the host downloader the engine uses for game packages.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import java.util.Map;

public abstract class DownloaderProxy {
    public interface DownloadListener {
    }

    public interface SoLoadListener {
    }

    public abstract void preConnectDownloadHost();

    public abstract boolean download(String url, Map<String, String> headers, String filePath, int timeout,
                                     DownloadListener listener);

    public abstract void abort(String url);

    public abstract void loadMiniGameSo(String version, SoLoadListener listener);
}
