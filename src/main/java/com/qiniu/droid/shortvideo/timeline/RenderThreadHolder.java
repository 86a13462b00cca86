/*
 * Owns one GlRenderThread, created uninitialized when the holder is constructed.
 */
package com.qiniu.droid.shortvideo.timeline;

public class RenderThreadHolder {
    public GlRenderThread renderThread;

    public RenderThreadHolder() {
        renderThread = new GlRenderThread();
    }
}
