/*
 * Maps each PLTransitionType to a newly built GlTransition and sets the one parameter its shader
 * needs: a fade colour, a slide direction vector or a wipe direction code. Each call returns a
 * fresh object that is not yet set up. TransitionTrack calls setup on its GL thread. Types without
 * a case return null, and applyTransition handles that by logging and passing its input through
 * unchanged.
 */
package com.qiniu.droid.shortvideo.timeline;

import com.qiniu.droid.shortvideo.transition.CircleCropTransition;
import com.qiniu.droid.shortvideo.transition.ColorFadeTransition;
import com.qiniu.droid.shortvideo.transition.FadeTransition;
import com.qiniu.droid.shortvideo.transition.GlTransition;
import com.qiniu.droid.shortvideo.transition.SlideTransition;
import com.qiniu.droid.shortvideo.transition.WipeTransition;
import com.qiniu.pili.droid.shortvideo.PLTransitionType;

public class TransitionFactory {
    public static GlTransition createTransition(PLTransitionType transitionType) {
        // A null transitionType makes the enum switch throw NullPointerException.
        switch (transitionType) {
            case FADE:
                return new FadeTransition();
            case CIRCLE_CROP:
                return new CircleCropTransition();
            case FADE_COLOR_BLACK:
                ColorFadeTransition colorFadeTransition = new ColorFadeTransition();
                // RGBA floats in the 0..1 range, uploaded as the shader's color uniform. This one
                // is opaque black.
                colorFadeTransition.setColor(new float[]{0.0f, 0.0f, 0.0f, 1.0f});
                return colorFadeTransition;
            case FADE_COLOR_WHITE:
                colorFadeTransition = new ColorFadeTransition();
                colorFadeTransition.setColor(new float[]{1.0f, 1.0f, 1.0f, 1.0f});
                return colorFadeTransition;
            case SLIDE_IN_FROM_LEFT:
                SlideTransition slideTransition = new SlideTransition();
                // The shader samples at textureCoordinate + progress*sign(direction). With (-1,0)
                // at progress 0.25, a pixel at x=0.1 reads x=-0.15, which is outside 0..1, so it
                // shows the target texture at fract(-0.15)=0.85.
                slideTransition.setDirection(-1, 0);
                return slideTransition;
            case SLIDE_IN_FROM_RIGHT:
                slideTransition = new SlideTransition();
                slideTransition.setDirection(1, 0);
                return slideTransition;
            case SLIDE_IN_FROM_TOP:
                slideTransition = new SlideTransition();
                slideTransition.setDirection(0, 1);
                return slideTransition;
            case SLIDE_IN_FROM_BOTTOM:
                slideTransition = new SlideTransition();
                slideTransition.setDirection(0, -1);
                return slideTransition;
            case WIPE_FROM_LEFT:
                WipeTransition wipeTransition = new WipeTransition();
                // Code 1 turns a pixel to the target once progress >= x, so the target spreads
                // from x=0. Code 2 uses 1-x, code 3 uses 1-y, and any other code, such as 4 here,
                // uses y.
                wipeTransition.setDirection(1);
                return wipeTransition;
            case WIPE_FROM_RIGHT:
                wipeTransition = new WipeTransition();
                wipeTransition.setDirection(2);
                return wipeTransition;
            case WIPE_FROM_TOP:
                wipeTransition = new WipeTransition();
                wipeTransition.setDirection(3);
                return wipeTransition;
            case WIPE_FROM_BOTTOM:
                wipeTransition = new WipeTransition();
                wipeTransition.setDirection(4);
                return wipeTransition;
            default:
                // A type not listed here yields null.
                return null;
        }
    }
}
