/*
 * Gives GL work one worker thread of its own. init creates a single-thread executor and, on that
 * thread, records the thread's id and builds an EglCore for the given surface. runOnGlThread then
 * sends later work to that thread and waits for it to finish. resetOutputFilter uses the same path
 * to swap in a fresh offscreen surface and make it current. init must run before any call from
 * another thread, because executor is null until then.
 */
package com.qiniu.droid.shortvideo.timeline;

import com.qiniu.droid.shortvideo.egl.EglCore;
import com.qiniu.droid.shortvideo.egl.OffscreenSurface;
import com.qiniu.droid.shortvideo.egl.WindowSurface;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class GlRenderThread {
    public EglCore inputFilter;
    public OffscreenSurface outputFilter;
    /**
     * Id of the executor's worker thread. runOnGlThread compares it with the caller's id, because
     * submitting to the single worker from the worker itself and waiting on the future would never
     * return.
     */
    public long threadId;
    public ExecutorService executor;
    public WindowSurface renderer;

    public void init(final Object surface, final boolean isExternal) {
        executor = Executors.newSingleThreadExecutor();
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                threadId = Thread.currentThread().getId();
                inputFilter = new EglCore(surface, isExternal ? 1 : 0);
            }
        });
    }

    // Runs directly when already on the GL thread, otherwise blocks until the executor has run it
    public void runOnGlThread(final Runnable runnable) {
        if (threadId == Thread.currentThread().getId()) {
            runnable.run();
        } else {
            Future future = executor.submit(runnable);
            try {
                // Blocks the caller until the task has run. An exception from the task, or an
                // interrupt, is printed and swallowed, so the caller returns normally either way.
                future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public EglCore getSourceFilter() {
        return inputFilter;
    }

    public WindowSurface getRenderer() {
        return renderer;
    }

    public void resetOutputFilter() {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // Releases the previous surface before replacing it, so repeated calls do not
                // stack up surfaces.
                if (outputFilter != null) {
                    outputFilter.release();
                }
                // A 1x1 offscreen surface gives the EglCore a drawable, so makeCurrent can succeed
                // without a window.
                outputFilter = new OffscreenSurface(inputFilter, 1, 1);
                outputFilter.makeCurrent();
            }
        });
    }
}
