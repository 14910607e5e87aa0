/*
 * Contract for an object that Android drawables can be attached to and later detached from.
 */
package shared;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
