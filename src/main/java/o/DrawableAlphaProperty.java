/*
 * Exposes a Drawable's alpha as an Integer Property named drawableAlphaCompat, so animators can
 * read and write it through the shared ALPHA instance.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
  public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
    new WeakHashMap<Drawable, Integer>();
  }

  public Integer get(Drawable object) {

    return object.getAlpha();
  }

  public void set(Drawable object, Integer value) {

    // The value must be non-null because it is unboxed to int.
    object.setAlpha(value);
  }
}
