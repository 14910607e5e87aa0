package o;

import android.graphics.drawable.Drawable;

/** A transition to a new resource on a target that shows drawables (o.CrossFadeTransition); true when it set the
 * drawable itself. */
public interface DrawableTransition {
    boolean transition(Object resource, ViewAdapter target);

    /** A target showing one drawable: the one it shows now, and setting a new one. */
    interface ViewAdapter {
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }
}
