/*
 * Presents frames of a GlFilter to a surface. setSurface starts a GlRenderThread for that surface.
 * seekTo then, on that thread, selects a frame of filter, stamps it with the given time and swaps
 * buffers. filter must be assigned before seekTo is called.
 */
package com.qiniu.droid.shortvideo.timeline;

import com.qiniu.droid.shortvideo.gl.GlFilter;

public class TransitionPlayer {
    public GlRenderThread glThread;
    public GlFilter filter;

    public TransitionPlayer() {
        glThread = new GlRenderThread();
    }

    public boolean setSurface(Object surface, boolean external) {
        glThread.init(surface, external);
        // Always returns true, because init reports no outcome.
        return true;
    }

    public void seekTo(final int index,final long timeMs) {
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                filter.selectFrame(index, true);
                // milliseconds to nanoseconds
                glThread.getRenderer().setPresentationTime(timeMs * 1000000L);
                glThread.getRenderer().swapBuffers();
            }
        });
    }
}
