/*
 * A two-input slide. The shader shifts each sample coordinate by progress*sign(direction). It
 * shows the input where the shifted coordinate stays within 0..1 and the target elsewhere, and
 * samples both at the wrapped coordinate fract(p). setup looks up the direction uniform and
 * onPreDraw uploads it on every draw, so setDirection must be called before the first draw.
 */
package com.qiniu.droid.shortvideo.transition;

import android.opengl.GLES20;

public class SlideTransition extends GlTransition {

    public int directionHandle;

    /**
     * Stays null until setDirection is called.
     */
    public float[] direction;

    public SlideTransition() {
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
                        "//第一个表示左右移动，-1表示右移，0表示禁止，1表示左移\n" +
                        "//第二个表示上下移动，-1表示上移，0表示禁止，1表示下移\n" +
                        "uniform vec2 direction;\n" +
                        "\n" +
                        "vec4 transition () {\n" +
                        "    vec2 p = textureCoordinate + progress * sign(direction);\n" +
                        "    vec2 f = fract(p);\n" +
                        "    return mix(\n" +
                        "    texture2D(targetTexture, f),\n" +
                        "    texture2D(inputTexture, f),\n" +
                        "    step(0.0, p.y) * step(p.y, 1.0) * step(0.0, p.x) * step(p.x, 1.0)\n" +
                        "    );\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "void main(){\n" +
                        "    gl_FragColor = transition();\n" +
                        "}");
    }

    public void setDirection(float x, float y) {
        // Only the signs reach the shader, so (2,0) behaves like (1,0). With (1,0) at progress
        // 0.3, a pixel at x=0.5 reads the input at 0.8, while a pixel at x=0.8 reaches 1.1 and
        // shows the target at 0.1.
        direction = new float[]{x, y};
    }

    @Override
    public void onPreDraw(int textureId) {
        super.onPreDraw(textureId);
        GLES20.glUniform2fv(directionHandle, 1,direction, 0);
    }

    @Override
    public void setup() {
        super.setup();
        directionHandle = program.getUniformLocation("direction");
    }

}
