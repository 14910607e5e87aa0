package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Wraps a loaded bitmap as a drawable of the given resources, made when first asked; null stays null
 * (o.BitmapDrawableTransform). */
public final class CustomTabsServiceConnection {
    private CustomTabsServiceConnection() {
    }

    public static LoadedResource<BitmapDrawable> InstrumentAction(Resources resources, LoadedResource<Bitmap> bitmap) {
        if (bitmap == null) {
            return null;
        }
        return () -> new BitmapDrawable(resources, bitmap.get());
    }
}
