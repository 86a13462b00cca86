/*
 * Picks the texture to show at a timeline time. It returns the pipeline output of the compose item
 * covering that time, or a blend of that output with the next item's when the time falls inside a
 * transition span. Items, their [start,end] pairs and the spans are kept in lists and searched
 * front to back. setSize and renderFrame hold the object's lock. Blending runs on the track's own
 * GL thread, and one GlTransition is kept and rebuilt only when the active span changes.
 */
package com.qiniu.droid.shortvideo.timeline;

import android.opengl.GLES20;
import android.util.Pair;

import com.qiniu.droid.shortvideo.transition.GlTransition;
import com.qiniu.droid.shortvideo.util.Logger;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLTransitionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionTrack {
    public ArrayList<TransitionSpan> spans;
    public long duration;
    public ArrayList<PLComposeItem> composeItems;
    /**
     * Pairs each compose item with its (start, end) time. The lookups treat both ends as
     * inclusive.
     */
    public ArrayList<Pair<PLComposeItem, Pair<Long, Long>>> composeTimes;
    public Map<PLComposeItem, TransitionPipeline> itemPipelines;
    public GlRenderThread renderThread;
    public GlTransition activeTransition;
    public TransitionSpan activeSpan;
    public int width;
    public int height;
    public int frameRate;

    public TransitionTrack() {
        composeItems = new ArrayList<>();
        itemPipelines = new HashMap<>();
        composeTimes = new ArrayList<>();
        spans = new ArrayList<>();
        renderThread = new GlRenderThread();
        // Without a window surface, the thread gets its context here, and resetOutputFilter makes
        // the 1x1 offscreen surface current for the blending passes.
        renderThread.init(null, true);
        renderThread.resetOutputFilter();
        frameRate = 30;
    }

    public void setSize(int width, int height) {
        synchronized (this) {
            this.width = width;
            this.height = height;
            // The loop resizes each pipeline while holding the lock, so renderFrame never sees a
            // half-applied size.
            for (TransitionPipeline pipeline : itemPipelines.values()) {
                pipeline.setOutputSize(width, height);
            }
        }
    }

    public int renderFrame(long timeMs) {
        synchronized (this) {
            if (composeItems.isEmpty()) {
                return 0;
            }
            // align the time down to a multiple of the frame interval
            timeMs = timeMs * frameRate / 1000 * 1000 / frameRate;
            PLComposeItem composeItem = findComposeItem(timeMs);
            if(composeItem == null) {
                return 0;
            }
            TransitionSpan span = findSpan(timeMs);
            if (span == null) {
                // Outside every span, the item's already rendered texture is returned unchanged.
                return itemPipelines.get(composeItem).getResultTextureId();
            }
            int currentIndex = composeItems.indexOf(composeItem);
            // LINEAR spans blend only the current item, so no next item is looked up.
            if (span.getTransitionType().kind == PLTransitionType.Kind.LINEAR) {
                Pair<Long, Long> lastComposeTime = composeTimes.get(composeTimes.size() - 1).second;
                // first + (second - first) is the last item's end time. A time beyond it returns
                // the plain texture.
                if (lastComposeTime.first + (lastComposeTime.second - lastComposeTime.first) < timeMs) {
                    return itemPipelines.get(composeItem).getResultTextureId();
                }
                return blendFrames(new TransitionPipeline[]{itemPipelines.get(composeItem)}, span, timeMs);
            }
            // Non-linear spans need an item after the current one. If the current item is the
            // last, get throws IndexOutOfBoundsException.
            PLComposeItem nextPLComposeItem = composeItems.get(currentIndex + 1);
            return blendFrames(new TransitionPipeline[]{itemPipelines.get(composeItem),
                    itemPipelines.get(nextPLComposeItem)}, span, timeMs);
        }
    }

    public final PLComposeItem findComposeItem(long timeMs) {
        for (Pair<PLComposeItem, Pair<Long, Long>> composeTime : composeTimes) {
            // Both bounds are inclusive, so a time equal to one item's end and the next item's
            // start matches the item listed first.
            if (composeTime.second.first <= timeMs && composeTime.second.second >= timeMs) {
                return composeTime.first;
            }
        }
        return null;
    }

    public final TransitionSpan findSpan(long timeMs) {
        for (TransitionSpan span : spans) {
            // Like the item search, bounds are inclusive and the first matching span wins.
            if (span.getStartTime() <= timeMs && span.getEndTime() >= timeMs) {
                return span;
            }
        }
        return null;
    }

    public final int blendFrames(final TransitionPipeline[] allPipeline, final TransitionSpan span, final long timeUs) {
        // A one-element array lets the runnable hand its result out. runOnGlThread waits for the
        // task, so result[0] is set before it is read.
        final int[] result = new int[1];
        renderThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (span == null) {
                    result[0] = allPipeline[0].getResultTextureId();
                } else if (allPipeline.length == 1) {
                    // Passing -1 as nextId makes applyTransition skip setting a target texture.
                    result[0] = applyTransition(allPipeline[0].getResultTextureId(), -1, timeUs, span);
                } else {
                    result[0] = applyTransition(allPipeline[0].getResultTextureId(), allPipeline[1].getResultTextureId(), timeUs, span);
                }
                GLES20.glFlush();
            }
        });
        return result[0];
    }

    public final int applyTransition(int inTextureId, int nextId, long timeUs, TransitionSpan span) {
        // Spans are compared by reference. Only a different span object causes the old transition
        // to be released and a new one created and set up.
        if (activeSpan != span) {
            if (activeTransition != null) {
                activeTransition.release();
            }
            activeSpan = span;
            activeTransition = TransitionFactory.createTransition(span.getTransitionType());
            if (activeTransition != null) {
                activeTransition.setup();
            }
        }
        if (activeTransition == null) {
            Logger.TRACK.warn("ImageTrack", "Unknown Transition");
            return inTextureId;
        }
        activeTransition.setViewportSize(width, height);
        activeTransition.setOutputSize(width, height);
        timeUs = timeUs - span.getStartTime();
        // Progress is the fraction of the span elapsed. For a span from 1000 to 1500 at time 1250,
        // it is 250/500 = 0.5. min caps it at 1.
        activeTransition.setProgress(Math.min((float) timeUs / (span.getEndTime() - span.getStartTime()), 1));
        // Ids 0 and below count as no target, so the previous target id stays set.
        if (nextId > 0) {
            activeTransition.setTargetTextureId(nextId);
        }
        return activeTransition.drawFrame(inTextureId, true);
    }

    public long getDuration() {
        return duration;
    }

    public Object getOutputTexture() {
        // Hands out the EglCore's context object from the track's render thread.
        return renderThread.getSourceFilter().getEglContext();
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Holds a transition type and its start and end times, in the same units as the time passed to
     * renderFrame. Both ends count as inside the span.
     */
    public static final class TransitionSpan {
        public PLTransitionType transitionType;
        public long startTime;
        public long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public PLTransitionType getTransitionType() {
            return transitionType;
        }
    }
}
