/*
 * A two-input wipe. Each pixel switches from the input to the target with a hard edge once
 * progress reaches a threshold taken from its coordinate. The integer direction uniform selects
 * the threshold: code 1 uses x, 2 uses 1-x, 3 uses 1-y, and anything else uses y. Dividing the
 * coordinate by vec2(1.0) leaves it unchanged. setup looks up the uniform and onPreDraw uploads
 * the code on every draw.
 */
package com.qiniu.droid.shortvideo.transition;

import android.opengl.GLES20;

public class WipeTransition extends GlTransition {

    public int directionHandle;

    /**
     * Defaults to 0, which takes the same shader branch as 4.
     */
    public int direction;

    public WipeTransition() {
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
                        "//1表示从左向右，2表示从右向左，3表示从上向下，4表示从下向上\n" +
                        "uniform int direction;\n" +
                        "\n" +
                        "vec4 transition() {\n" +
                        "    vec2 p=textureCoordinate/vec2(1.0).xy;\n" +
                        "    vec4 a=texture2D(inputTexture, p);\n" +
                        "    vec4 b=texture2D(targetTexture, p);\n" +
                        "    if(direction == 1){\n" +
                        "        return mix(a, b, step(0.0+p.x,progress));\n" +
                        "    }else if(direction == 2){\n" +
                        "        return mix(a, b, step(1.0-p.x,progress));\n" +
                        "    }else if(direction == 3){\n" +
                        "        return mix(a, b, step(1.0-p.y,progress));\n" +
                        "    }else {\n" +
                        "        return mix(a, b, step(0.0+p.y,progress));\n" +
                        "    }\n" +
                        "}\n" +
                        "\n" +
                        "void main(){\n" +
                        "    gl_FragColor = transition();\n" +
                        "}");
    }

    /**
     * With code 2 at progress 0.3, a pixel at x=0.8 has threshold 0.2 and shows the target, while
     * x=0.5 has threshold 0.5 and shows the input, so the target covers the right 30%.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void onPreDraw(int textureId) {
        super.onPreDraw(textureId);
        // glUniform1i matches the shader's int uniform, so the code is compared exactly.
        GLES20.glUniform1i(directionHandle, direction);
    }

    @Override
    public void setup() {
        super.setup();
        directionHandle = program.getUniformLocation("direction");
    }

}
