/*
 * Fades each layer's opacity toward fully shown (255) or hidden (0), following layerShown. Each
 * frame is driven by draw, through a small state machine in mState. State 0 starts a fade from the
 * current opacities on the next draw. State 1 moves the opacities forward by elapsed time over
 * duration. State 2 draws with no change. show and hide calls only set targets and request a
 * redraw. Each draw scales a layer's opacity by the drawable's own alpha and invalidates itself
 * again until every layer reaches its target. The listener gets a start when a fade begins with
 * the end layer shown, and an end when a later draw finds the fade done.
 */
package o;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ArrayDrawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.Arrays;

public class CrossFadeDrawable extends ArrayDrawable {

    private final Drawable[] layers;
    private TransitionListener listener;
    private final boolean startVisible;
    private final int startAlpha;
    private final int endLayerIndex;
    boolean[] layerShown;
    /**
     * Opacity of each layer at the moment the current fade began; updateAlphas counts from these
     * values.
     */
    int[] mFromAlpha;
    int[] mCurrentAlpha;
    int duration;
    /**
     * 0 means a fade waits for the next draw, 1 means a fade is running, and 2 means settled.
     */
    int mState;
    long mStartTime;
    private boolean mutateDrawables = true;
    private boolean awaitingEnd;
    private boolean started;
    /**
     * Overall opacity in the range 0 to 255, applied on top of every layer's own fade value.
     */
    int alpha;
    /**
     * Nesting count. invalidateSelf works only while this is zero.
     */
    int suspendCount;

    public CrossFadeDrawable(Drawable[] layers, boolean startVisible, int endLayerIndex) {
        super(layers);
        // At least one layer is required because reset writes index 0 of every array.
        Preconditions.checkArgument(layers.length >= 1, "At least one layer required!");
        this.layers = layers;
        mFromAlpha = new int[layers.length];
        mCurrentAlpha = new int[layers.length];
        alpha = 255;
        layerShown = new boolean[layers.length];
        suspendCount = 0;

        this.startVisible = startVisible;
        this.startAlpha = startVisible ? 255 : 0;
        this.endLayerIndex = endLayerIndex;

        // Starts in state 2, so nothing fades until a show or hide call.
        reset();
    }

    @Override
    public void invalidateSelf() {
        // Invalidation is skipped while suspended.
        if (suspendCount == 0) {
            super.invalidateSelf();
        }
    }

    /**
     * Suspends {@link #invalidateSelf} until {@link #resumeInvalidate} is called.
     */
    public void suspendInvalidate() {
        suspendCount++;
    }

    /**
     * Resumes {@link #invalidateSelf} and invalidates once.
     */
    public void resumeInvalidate() {
        // Each call must match an earlier suspendInvalidate. An unmatched call leaves the count
        // below zero, and from then on invalidateSelf does nothing.
        suspendCount--;
        invalidateSelf();
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // A running fade is restarted from the current opacities, so the new duration takes effect
        // right away. This also means a zero duration can never reach state 1.
        if (mState == 1) {
            mState = 0;
        }
    }

    private void reset() {
        mState = 2;
        Arrays.fill(mFromAlpha, startAlpha);
        // Layer 0 always starts fully opaque and shown. The other layers start at startAlpha.
        mFromAlpha[0] = 255;
        Arrays.fill(mCurrentAlpha, startAlpha);
        mCurrentAlpha[0] = 255;
        Arrays.fill(layerShown, startVisible);
        layerShown[0] = true;
    }

    public void showLayer(int layerIndex) {
        mState = 0;
        // Only the target changes here; the fade itself begins on the next draw.
        layerShown[layerIndex] = true;
        invalidateSelf();
    }

    public void hideLayer(int layerIndex) {
        mState = 0;
        layerShown[layerIndex] = false;
        invalidateSelf();
    }

    public void showAll() {
        mState = 0;
        Arrays.fill(layerShown, true);
        invalidateSelf();
    }

    public void setFinalState() {
        // Jumps straight to the targets with no fade. Listeners are told on the next draw only if
        // a transition had started.
        mState = 2;
        for (int i = 0; i < layers.length; i++) {
            mCurrentAlpha[i] = layerShown[i] ? 255 : 0;
        }
        invalidateSelf();
    }

    private boolean updateAlphas(float pct) {
        boolean donePct = true;

        for (int i = 0; i < layers.length; i++) {
            boolean on = layerShown[i];
            final int dir = on ? 1 : -1;
            // Example: a shown layer at 100 with pct 0.5 gives 100 + 127.5, which is 227, so the
            // fade is not done. At pct 1 the result is 355, which is clamped to 255, so the fade
            // is done.
            mCurrentAlpha[i] = (int) (mFromAlpha[i] + (dir * 255 * pct));
            if (mCurrentAlpha[i] < 0) {
                mCurrentAlpha[i] = 0;
            }
            if (mCurrentAlpha[i] > 255) {
                mCurrentAlpha[i] = 255;
            }
            if (on && mCurrentAlpha[i] < 255) {
                donePct = false;
            } else if (!on && mCurrentAlpha[i] > 0) {
                donePct = false;
            }
        }

        return donePct;
    }

    @Override
    public void draw(Canvas canvas) {
        final boolean done;
        switch (mState) {
            case 0:
                System.arraycopy(mCurrentAlpha, 0, mFromAlpha, 0, layers.length);
                mStartTime = now();
                // With duration 0, pct is 1, which moves every layer fully to its target in one
                // frame. A start that finishes at once is followed by an end in this same draw.
                done = updateAlphas(duration == 0 ? 1f : 0f);
                notifyStart();
                mState = done ? 2 : 1;
                break;
            case 1:
                Preconditions.checkState(duration > 0);
                // Elapsed milliseconds divided by duration. Values above 1 are fine because
                // updateAlphas clamps the result.
                float normalized = (float) (now() - mStartTime) / duration;
                done = updateAlphas(normalized);
                mState = done ? 2 : 1;
                break;
            case 2:
            default:
                done = true;
        }

        for (int i = 0; i < layers.length; i++) {
            // Example: a layer opacity of 128 with overall alpha 128 gives 16384 / 255.0 = 64.25,
            // which rounds up to 65.
            final int scaledAlpha = (int) Math.ceil(mCurrentAlpha[i] * this.alpha / 255.0);
            drawLayer(canvas, layers[i], scaledAlpha);
        }

        if (done) {
            notifyEnd();
            checkAnimationEnd();
        } else {
            // Asks for another frame, so the fade continues without any outside call.
            invalidateSelf();
        }
    }

    private void checkAnimationEnd() {
        if (!awaitingEnd) {
            return;
        }

        if (mState == 2 && layerShown[endLayerIndex]) {
            awaitingEnd = false;
        }
    }

    private void drawLayer(Canvas canvas, Drawable layer, int alpha) {
        // A null layer or a layer with zero opacity is skipped entirely, and its alpha is left as
        // it was.
        if (layer == null || alpha <= 0) {
            return;
        }

        // Suppress invalidation while changing the layer's alpha
        suspendCount++;

        if (mutateDrawables) {
            // mutate gives the layer its own state, so setting its alpha does not change other
            // drawables that share that state.
            layer.mutate();
        }
        layer.setAlpha(alpha);

        suspendCount--;

        layer.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Setting the same value again does not cause a redraw.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    /**
     * The time source for fades. It is protected, so a subclass can supply a different clock.
     */
    protected long now() {
        return SystemClock.uptimeMillis();
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    private void notifyStart() {
        // Fires at most once per transition, and only when endLayerIndex is a valid index whose
        // layer is shown as the fade begins.
        if (started) {
            return;
        }

        if (endLayerIndex < 0 || endLayerIndex >= layerShown.length) {
            return;
        }

        if (!layerShown[endLayerIndex]) {
            return;
        }

        started = true;
        if (listener != null) {
            listener.onTransitionStart();
        }
    }

    private void notifyEnd() {
        // Fires only after a start, so listener calls always alternate between start and end.
        if (!started) {
            return;
        }

        started = false;
        if (listener != null) {
            listener.onTransitionEnd();
        }
    }

    public interface TransitionListener {
        void onTransitionStart();
        void onTransitionEnd();
    }
}
