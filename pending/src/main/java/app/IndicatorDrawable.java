/*
 * Draws a linear or circular progress indicator by pairing a DrawingDelegate, which sizes and
 * paints the track and indicator segments, with an AnimatorDelegate, which holds the segment
 * positions and colors. Each delegate is registered back with this drawable when it is set.
 * Visibility changes decide whether the animator is cancelled or started, and draw reads the
 * animator's current arrays on every call.
 */
package app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndicatorDrawable<S extends IndicatorSpec> extends AnimatedVisibilityDrawable {
    private AnimatorDelegate<ObjectAnimator> controller;
    private DrawingDelegate<S> delegate;

    IndicatorDrawable(Context context, IndicatorSpec spec, DrawingDelegate<S> drawingDelegate, AnimatorDelegate<ObjectAnimator> activeIndicatorAnimatorDelegate) {
        super(context, spec);
        setDelegate(drawingDelegate);
        setController(activeIndicatorAnimatorDelegate);
    }

    public static IndicatorDrawable<LinearProgressIndicatorSpec> createLinear(Context context, LinearProgressIndicatorSpec spec) {
        LinearDrawingDelegate drawingDelegate = new LinearDrawingDelegate(spec);
        // Animation type 0 picks the contiguous linear animator; any other value picks the
        // disjoint one, which also takes the Context.
        AnimatorDelegate obtain = spec.indeterminateAnimationType == 0 ? new LinearContiguousAnimatorDelegate(spec) : new LinearDisjointAnimatorDelegate(context, spec);
        return new IndicatorDrawable<>(context, spec, drawingDelegate, obtain);
    }

    public static IndicatorDrawable<CircularProgressIndicatorSpec> createCircular(Context context, CircularProgressIndicatorSpec spec) {
        return new IndicatorDrawable<>(context, spec, new CircularDrawingDelegate(spec), new CircularAnimatorDelegate(spec));
    }

    @Override
    boolean setVisibleInternal(boolean visible, boolean animate, boolean changeAmplitude) {
        boolean changed = super.setVisibleInternal(visible, animate, changeAmplitude);
        // Once isRunning() reports false, the active animation is cancelled at once.
        if (!isRunning()) {
            this.controller.cancelAnimatorImmediately();
        }
        float durationScale = animatorDurationScaleProvider.getSystemAnimatorDurationScale(context.getContentResolver());
        if (visible) {
            // The animator starts only when becoming visible and either the amplitude changes, or
            // the API level is 21 or lower and the system animator duration scale is above 0.
            if (changeAmplitude || (Build.VERSION.SDK_INT <= 21 && durationScale > 0.0f)) {
                this.controller.startAnimator();
            }
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.delegate.getPreferredWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.delegate.getPreferredHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = new Rect();
        // Nothing is drawn when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(rect)) {
            return;
        }
        canvas.save();
        this.delegate.adjustCanvas(canvas, getGrowFraction());
        this.delegate.fillTrack(canvas, this.paint);
        // Segment i takes its start and end from positions 2i and 2i+1, so two colors read indices
        // 0 to 3; segmentPositions must hold at least twice as many entries as segmentColors.
        for (int i = 0; i < this.controller.segmentColors.length; i++) {
            DrawingDelegate<S> drawingDelegate = this.delegate;
            Paint paint = this.paint;
            float[] positions = this.controller.segmentPositions;
            int offset = i * 2;
            drawingDelegate.fillIndicator(canvas, paint, positions[offset], positions[offset + 1], this.controller.segmentColors[i]);
        }
        canvas.restore();
    }

    public AnimatorDelegate<ObjectAnimator> getController() {
        return this.controller;
    }

    public void setController(AnimatorDelegate<ObjectAnimator> activeIndicatorAnimatorDelegate) {
        this.controller = activeIndicatorAnimatorDelegate;
        activeIndicatorAnimatorDelegate.registerDrawable(this);
    }

    public DrawingDelegate<S> getDelegate() {
        return this.delegate;
    }

    void setDelegate(DrawingDelegate<S> drawingDelegate) {
        this.delegate = drawingDelegate;
        drawingDelegate.registerDrawable(this);
    }
}
