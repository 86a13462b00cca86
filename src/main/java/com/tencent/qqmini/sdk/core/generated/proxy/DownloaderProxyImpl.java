/*
 * Gives the SDK a downloader whose pre-connect, abort and so-loading hooks do nothing, and whose
 * download returns false at once without calling the listener or touching the file path.
 */
package com.tencent.qqmini.sdk.core.generated.proxy;

import com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy;

import java.util.Map;

public class DownloaderProxyImpl extends DownloaderProxy {

    @Override
    public void preConnectDownloadHost() {

    }

    @Override
    public boolean download(String downloadUrl, Map<String, String> headers, String filePath,
                            int timeOut, DownloadListener listener) {
       return false;
    }


    @Override
    public void abort(String filePath) {

    }

    @Override
    public void loadMiniGameSo(String version, SoLoadListener listener) {

    }
}
