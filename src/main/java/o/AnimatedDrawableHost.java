/*
 * Callbacks for an animation's start, cancel and end, plus setters that receive a drawable and a
 * progress value.
 */
package o;

import android.graphics.drawable.Drawable;

public interface AnimatedDrawableHost extends processTouchEvent {
    void onAnimationStart();

    void applyDrawable(Drawable drawable, float value, boolean enabled);

    void onAnimationCancel();

    void onAnimationEnd();

    void setDrawable(Drawable drawable);

    void setProgress(float value, boolean enabled);
}
