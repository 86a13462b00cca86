/*
 * A single-input transition that shows the input inside a circle centred on the frame and opaque
 * black outside it. The radius shrinks to nothing at progress 0.5, then grows back. setup looks up
 * the ratio uniform after the base class builds the program, and onPreDraw uploads width/height on
 * every draw. singleInput keeps the base class from binding a target texture.
 */
package com.qiniu.droid.shortvideo.transition;

import android.opengl.GLES20;

public class CircleCropTransition extends GlTransition {

    public int ratioHandle;

    public CircleCropTransition() {
        // Radius s = (2*|progress-0.5|)^3. At progress 0 it is 1, at 0.75 it is 0.125, and at 0.5
        // it is 0. A pixel turns black when its distance from the centre is at least s.
        super("attribute vec4 aPosition;           \n" +
                        "attribute vec4 aTextureCoord;       \n" +
                        "varying vec2 textureCoordinate;     \n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    textureCoordinate = aTextureCoord.xy;\n" +
                        "}",
                "precision mediump float;\n" +
                        "\n" +
                        "const vec4 bgColor = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                        "\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform float progress;\n" +
                        "uniform float ratio;\n" +
                        "\n" +
                        "\n" +
                        "vec4 transition() {\n" +
                        "    float s = pow(2.0 * abs(progress - 0.5), 3.0);\n" +
                        "    vec2 ratio2 = vec2(1.0, 1.0 / ratio);\n" +
                        "    float dist = length((vec2(textureCoordinate) - 0.5) * ratio2);\n" +
                        "    return mix(\n" +
                        "        texture2D(inputTexture,textureCoordinate),\n" +
                        "        bgColor,\n" +
                        "        step(s, dist)\n" +
                        "    );\n" +
                        "}\n" +
                        "\n" +
                        "void main(){\n" +
                        "    gl_FragColor = transition();\n" +
                        "}");
        singleInput = true;
    }

    @Override
    public void onPreDraw(int textureId) {
        super.onPreDraw(textureId);
        // The float cast keeps the fraction, since 1280/720 in int arithmetic is 1. Scaling y by
        // 1/ratio in the shader measures both axes in width units, so the circle stays round.
        GLES20.glUniform1f(ratioHandle, (float) width / height);
    }

    @Override
    public void setup() {
        super.setup();
        ratioHandle = program.getUniformLocation("ratio");
    }
}
