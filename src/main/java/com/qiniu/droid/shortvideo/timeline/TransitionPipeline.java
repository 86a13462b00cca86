/*
 * Turns one source texture into a texture of the output size, in two GL passes on the shared
 * render thread. TextureInputFilter draws the external OES input into a 2D texture of the source
 * size. ScaleFilter then fits that texture into outputWidth x outputHeight. The final texture id
 * is kept in resultTextureId for TransitionTrack to blend. renderThread, inputTextureId and the
 * source size must be set before initPipeline runs, and the drawing happens only when the pipeline
 * is built.
 */
package com.qiniu.droid.shortvideo.timeline;

import android.opengl.GLES20;

import com.qiniu.droid.shortvideo.display.DisplayMode;
import com.qiniu.droid.shortvideo.filter.ScaleFilter;
import com.qiniu.droid.shortvideo.filter.TextureInputFilter;

public class TransitionPipeline {

    public ScaleFilter blendFilter;
    public TextureInputFilter inputFilter;
    public GlRenderThread renderThread;
    public int inputTextureId;
    public int sourceWidth;
    public int sourceHeight;
    /**
     * The output stays 480x480 until setOutputSize is given another size.
     */
    public int outputWidth = 480;
    public int outputHeight = 480;
    public int resultTextureId;

    public void setOutputSize(int outputWidth, int outputHeight) {
        // An unchanged size returns early, so the two filters are not torn down and rebuilt for
        // nothing.
        if (this.outputWidth == outputWidth && this.outputHeight == outputHeight) {
            return;
        }
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        initPipeline();
    }

    public int getResultTextureId() {
        return resultTextureId;
    }

    public final void initPipeline() {
        renderThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // The old filters are released inside the runnable, on the GL thread where their
                // GL objects were created.
                if (inputFilter != null) {
                    inputFilter.release();
                }
                inputFilter = new TextureInputFilter();
                inputFilter.setExternalOes(true);
                inputFilter.setViewportSize(sourceWidth, sourceHeight);
                inputFilter.setOutputSize(sourceWidth, sourceHeight);
                inputFilter.setup();
                final int inputOutTextureId = inputFilter.drawFrame(inputTextureId, true);
                if (blendFilter != null) {
                    blendFilter.release();
                }
                blendFilter = new ScaleFilter();
                // FIT scaling maps the source size onto the output size. setSourceSize gives
                // ScaleFilter the aspect ratio it fits.
                blendFilter.setScaleType(DisplayMode.ScaleType.FIT);
                blendFilter.setViewportSize(outputWidth, outputHeight);
                blendFilter.setOutputSize(outputWidth, outputHeight);
                blendFilter.setSourceSize(sourceWidth, sourceHeight);
                blendFilter.setup();
                resultTextureId = blendFilter.drawFrame(inputOutTextureId, true);
                // Flushes the queued draw commands before the runnable returns and the caller
                // reads resultTextureId.
                GLES20.glFlush();
            }
        });
    }
}
