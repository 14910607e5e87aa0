/*
 * Transform that turns a loaded Bitmap resource into a BitmapDrawable resource backed by the given
 * Resources. The options argument is ignored.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDrawableTransform implements ResourceTransform<Bitmap, BitmapDrawable> {

    private final Resources resources;

    public BitmapDrawableTransform(Resources resources) {
        // Resources is null-checked here, so a missing value fails at construction rather than on
        // the first transform.
        this.resources = com.bumptech.glide.util.Preconditions.checkNotNull(resources);
    }

    @Override
    public LoadedResource<BitmapDrawable> transform(final LoadedResource<Bitmap> resource, final TransformOptions options) {
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
