/*
 * A two-input cross-fade. Each pixel mixes the input and target textures by progress, so 0 shows
 * the input, 1 shows the target and 0.25 is 75% input. Alpha is set to 1-progress and progress
 * before mixing, so at 0.5 it comes out as 0.5*0.5 + 0.5*0.5 = 0.5. No extra uniforms are needed,
 * since the base class supplies progress and binds the target.
 */
package com.qiniu.droid.shortvideo.transition;

public class FadeTransition extends GlTransition {

    public FadeTransition() {
        super("attribute vec4 aPosition;           \n" +
                "attribute vec4 aTextureCoord;       \n" +
                "varying vec2 textureCoordinate;     \n" +
                "void main() {\n" +
                "    gl_Position = aPosition;\n" +
                "    textureCoordinate = aTextureCoord.xy;\n" +
                "}",
                "precision mediump float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputTexture;\n" +
                "uniform sampler2D targetTexture;\n" +
                "uniform float progress;\n" +
                "\n" +
                "void main(){\n" +
                "    vec4 fromColor =  texture2D(inputTexture,textureCoordinate);\n" +
                "    fromColor.a = 1.0 - progress;\n" +
                "    vec4 toColor =  texture2D(targetTexture,textureCoordinate);\n" +
                "    toColor.a = progress;\n" +
                "    gl_FragColor = mix(fromColor, toColor, progress);\n" +
                "}");
    }
}
