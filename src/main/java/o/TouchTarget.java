/*
 * Exposes a Drawable together with a Rect returned by getBounds.
 */
package o;

import android.graphics.drawable.Drawable;

public interface TouchTarget {
    android.graphics.Rect getBounds();

    Drawable getDrawable();
}
