// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served; its video
// renderer is not present): PLShortVideoTranscoder. With no renderer a transcode cannot run: it reports failure
// through the listener.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private static final int ERROR_TRANSCODER_NOT_PRESENT = -1;

    private final String srcFilePath;
    private final String dstFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, boolean reverse, PLVideoSaveListener listener) {
        listener.onSaveVideoFailed(ERROR_TRANSCODER_NOT_PRESENT);
        return false;
    }
}
