/*
 * Draws a linear or circular progress indicator whose filled length follows the drawable level and
 * eases toward each new level with a spring. The Drawable level runs from 0 to 10000, while the
 * drawn amount is kept in level as a fraction. LEVEL_PROPERTY converts between the two, so the
 * spring works in level units. onLevelChange either starts the spring from the currently drawn
 * value or, when system animations are off, jumps straight to the target. Drawing is handed to a
 * ProgressDrawingDelegate, and this drawable registers itself with that delegate when it is set.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LevelProgressDrawable<S extends ProgressIndicatorSpec> extends AnimatedVisibilityDrawable {
    private boolean skipAnimation = false;
    private ProgressDrawingDelegate<S> delegate;
    private final SpringAnimation springAnimation;
    private final SpringForce spring;
    private float level;

    /**
     * The stored fraction is shown to the spring multiplied by 10000, so animation values use the
     * Drawable level's range; an animated value of 2500 is stored as 0.25.
     */
    private static final androidx.dynamicanimation.animation.FloatPropertyCompat<LevelProgressDrawable> LEVEL_PROPERTY = new androidx.dynamicanimation.animation.FloatPropertyCompat<LevelProgressDrawable>("indicatorLevel") {
        @Override
        public float getValue(LevelProgressDrawable object) {
            return readLevel(object);
        }

        @Override
        public void setValue(LevelProgressDrawable object, float value) {
            writeLevel(object, value);
        }

        public float readLevel(LevelProgressDrawable object) {
            return object.getLevelValue() * 10000.0F;
        }

        public void writeLevel(LevelProgressDrawable object, float value) {
            object.setLevelValue(value / 10000.0F);
        }
    };

    LevelProgressDrawable(Context context, ProgressIndicatorSpec baseSpec, ProgressDrawingDelegate<S> drawingDelegate) {
        super(context, baseSpec);
        this.setDrawingDelegate(drawingDelegate);
        this.spring = new SpringForce();
        // A damping ratio of 1 is critical damping, so the fill settles on its target without
        // overshooting.
        this.spring.setDampingRatio(1.0F);
        this.spring.setStiffness(50.0F);
        this.springAnimation = new SpringAnimation(this, LEVEL_PROPERTY);
        this.springAnimation.setSpring(this.spring);
        // The drawable starts with a grow fraction of 1, which draw later passes to adjustCanvas.
        setGrowFraction(1.0F);
    }

    public static LevelProgressDrawable<LinearProgressIndicatorSpec> createLinear(Context context, LinearProgressIndicatorSpec spec) {
        return new LevelProgressDrawable<>(context, spec, new LinearProgressDelegate(spec));
    }

    public static LevelProgressDrawable<CircularProgressIndicatorSpec> createCircular(Context context, CircularProgressIndicatorSpec spec) {
        return new LevelProgressDrawable<>(context, spec, new CircularProgressDelegate(spec));
    }

    @Override
    boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean result = super.setVisibleInternal(visible, restart, animate);
        float animationScale = durationScaleProvider.getAnimatorDurationScale(this.context.getContentResolver());
        // A duration scale of 0 means animations are disabled, so level changes jump straight to
        // the target; otherwise the stiffness is divided by the scale, so a scale of 2 gives a
        // stiffness of 25 and a slower spring.
        if (animationScale == 0.0F) {
            this.skipAnimation = true;
        } else {
            this.skipAnimation = false;
            this.spring.setStiffness(50.0F / animationScale);
        }
        return result;
    }

    @Override
    public void jumpToCurrentState() {
        this.springAnimation.skipToEnd();
        this.setLevelValue((float)getLevel() / 10000.0F);
    }

    @Override
    protected boolean onLevelChange(int level) {
        if (this.skipAnimation) {
            this.springAnimation.skipToEnd();
            this.setLevelValue((float)level / 10000.0F);
        } else {
            // Starting from the currently drawn value, converted to level units, stops an
            // interrupted animation from jumping back to an earlier position.
            this.springAnimation.setStartValue(this.getLevelValue() * 10000.0F);
            this.springAnimation.animateToFinalPosition((float)level);
        }

        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.delegate.getPreferredWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.delegate.getPreferredHeight();
    }

    public void setLevelByFraction(float progress) {
        // A fraction of 0.42 becomes level 4200, and the cast truncates toward zero.
        this.setLevel((int)(10000.0F * progress));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect userClip = new Rect();
        // Nothing is drawn when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty; save and restore keep the delegate's canvas changes from affecting later
        // drawing.
        if (!this.getBounds().isEmpty() && this.isVisible()) {
            if (canvas.getClipBounds(userClip)) {
                canvas.save();
                this.delegate.adjustCanvas(canvas, this.getGrowFraction());
                this.delegate.fillTrack(canvas, this.paint);
                // Only the first indicator color is used, blended with the drawable's current
                // alpha.
                int color = ColorMath.compositeWithAlpha(this.spec.indicatorColors[0], this.getAlpha());
                this.delegate.fillIndicator(canvas, this.paint, 0.0F, this.getLevelValue(), color);
                canvas.restore();
            }
        }
    }

    private float getLevelValue() {
        return this.level;
    }

    private void setLevelValue(float levelValue) {
        // Each change requests a redraw, so every spring frame reaches the screen.
        this.level = levelValue;
        this.invalidateSelf();
    }

    public ProgressDrawingDelegate<S> getDelegate() {
        return this.delegate;
    }

    void setDrawingDelegate(ProgressDrawingDelegate<S> drawableWithAnimatedVisibilityChangeDrawingDelegate) {
        this.delegate = drawableWithAnimatedVisibilityChangeDrawingDelegate;
        drawableWithAnimatedVisibilityChangeDrawingDelegate.registerDrawable(this);
    }

}
