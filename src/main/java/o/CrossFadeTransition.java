/*
 * Builds a two-layer TransitionDrawable from the target's current drawable and the new one, starts
 * it for the configured duration and installs it on the target in place of the old drawable.
 */
package o;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements DrawableTransition {
    private final boolean crossFade;
    private final int duration;

    @Override
    public boolean transition(Object obj, DrawableTransition.ViewAdapter target) {
        // Casts to Drawable, so any other argument type makes this throw ClassCastException.
        return transition((Drawable) obj, target);
    }

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    public boolean transition(Drawable drawable, DrawableTransition.ViewAdapter target) {
        Drawable current = target.getCurrentDrawable();
        if (current == null) {
            // Color 0 is fully transparent, so when the target has no drawable yet the new one
            // fades in from nothing.
            current = new ColorDrawable(0);
        }
        Drawable[] drawables = new Drawable[2];
        drawables[0] = current;
        drawables[1] = drawable ;
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        transitionDrawable.setCrossFadeEnabled(this.crossFade);
        // The transition is started before the drawable is set on the target, and the method
        // always reports true.
        transitionDrawable.startTransition(this.duration);
        target.setDrawable(transitionDrawable);
        return true;
    }
}
