package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Wraps a loaded bitmap as a drawable of the given resources, made when first asked; null stays null
 * (o.BitmapDrawableTransform). */
public final class LazyBitmapDrawableResource {
    private LazyBitmapDrawableResource() {
    }

    public static LoadedResource<BitmapDrawable> obtain(Resources resources, LoadedResource<Bitmap> bitmap) {
        if (bitmap == null) {
            return null;
        }
        return () -> new BitmapDrawable(resources, bitmap.get());
    }
}
