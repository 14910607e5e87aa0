/*
 * Contract for turning one Drawable into another and for returning a Drawable.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableTransformer {

  Drawable transform(Drawable drawable);

  Drawable getDrawable();
}
