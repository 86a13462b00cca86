/*
 * Base class for transition shaders built on GlFilter. It adds a progress uniform clamped to 0..1.
 * Unless singleInput is set, it also binds a targetTexture sampler to texture unit 1 for each draw
 * and unbinds it afterward. Subclasses set singleInput in their constructor, before setup runs,
 * because setup reads it to decide which uniforms to look up.
 */
package com.qiniu.droid.shortvideo.transition;

import android.opengl.GLES20;

import com.qiniu.droid.shortvideo.gl.GlFilter;

public abstract class GlTransition extends GlFilter {
    public float progress;
    public int progressHandle;

    public int targetTextureId;
    public int targetTextureHandle;
    // true for transitions that only sample the input texture and need no target texture
    public boolean singleInput = false;

    public GlTransition(String vertexShaderCode, String fragmentShaderCode) {
        super(vertexShaderCode, fragmentShaderCode);
    }

    @Override
    public void onPreDraw(int textureId) {
        super.onPreDraw(textureId);
        GLES20.glUniform1f(progressHandle, progress);
        if(!singleInput) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, targetTextureId);
            // Points the targetTexture sampler at unit 1, where the target was just bound.
            GLES20.glUniform1i(targetTextureHandle, 1);
        }
    }

    @Override
    public void setup() {
        super.setup();
        if(!singleInput)
            targetTextureHandle = program.getUniformLocation("targetTexture");
        progressHandle = program.getUniformLocation("progress");
    }

    @Override
    public void onPostDraw() {
        super.onPostDraw();
        if(!singleInput) {
            // Unbinds unit 1 after the draw, so the target texture is not left attached for later
            // draws.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Clamps progress, so 1.2 becomes 1 and -0.1 becomes 0. NaN fails both comparisons and is
        // stored unchanged.
        if (this.progress < 0) {
            this.progress = 0;
        } else if (this.progress > 1) {
            this.progress = 1;
        }
    }

    public void setTargetTextureId(int targetTextureId) {
        this.targetTextureId = targetTextureId;
    }
}
