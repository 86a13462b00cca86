// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served; its video
// renderer is not present): PLVideoSaveListener, the outcome of a transcode.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String destPath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
