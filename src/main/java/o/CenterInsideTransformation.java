/*
 * Glide bitmap transformation that hands scaling to TransformationUtils.centerInside and
 * identifies itself by class alone: all instances compare equal, share one hash code and write the
 * same fixed bytes into the disk-cache key.
 */
package o;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {
    /**
     * These bytes enter the cache digest, so changing them changes the key and no earlier cached
     * result would match.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CHARSET);

    @Override // o.ColorSchemeBase
    protected Bitmap transform(BitmapPool store, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.centerInside(store, bitmap, i, i2);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Constant to agree with equals, which treats every instance as equal.
        return -670243078;
    }

    @Override // o.ColorSchemeBase
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
