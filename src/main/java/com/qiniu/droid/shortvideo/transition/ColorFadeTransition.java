/*
 * A single-input transition that fades the input toward a solid colour and then back. The colour
 * goes in the color uniform, which setup looks up and onPreDraw uploads on every draw. In the
 * second half, at progress 0.75, smoothstep gives 0.5 for an even mix of colour and input, and at
 * 1 only the input shows. The default colour is white. TransitionFactory sets black or white.
 */
package com.qiniu.droid.shortvideo.transition;

import android.opengl.GLES20;

public class ColorFadeTransition extends GlTransition {

    public int colorHandle;

    public float[] color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};

    public ColorFadeTransition() {
        super("attribute vec4 aPosition;           \n" +
                        "attribute vec4 aTextureCoord;       \n" +
                        "varying vec2 textureCoordinate;     \n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    textureCoordinate = aTextureCoord.xy;\n" +
                        "}",
                "precision mediump float;\n" +
                        "\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform float progress;\n" +
                        "uniform vec4 color;\n" +
                        "\n" +
                        "vec4 transition () {\n" +
                        "    if(progress <= 0.5){\n" +
                        "        return mix(vec4(color), texture2D(inputTexture, textureCoordinate), smoothstep(0.5, 0.0, progress));\n" +
                        "    }else{\n" +
                        "        return mix(vec4(color), texture2D(inputTexture, textureCoordinate), smoothstep(0.5, 1.0, progress));\n" +
                        "    }\n" +
                        "}\n" +
                        "\n" +
                        "void main(){\n" +
                        "    gl_FragColor = transition();\n" +
                        "}");
        singleInput = true;
    }

    public void setColor(float[] color) {
        // Keeps the caller's array itself, so later changes to it show up in the next draw.
        this.color =  color;
    }

    @Override
    public void onPreDraw(int textureId) {
        super.onPreDraw(textureId);
        // Reads four floats from offset 0, so the array needs at least four entries (RGBA).
        GLES20.glUniform4fv(colorHandle, 1, color, 0);
    }

    @Override
    public void setup() {
        super.setup();
        colorHandle = program.getUniformLocation("color");
    }
}
