/*
 * Provides one shared Glide cache key that writes nothing into the disk cache digest, so it adds
 * no signature data to a cache key.
 */
package o;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptyCacheKey implements Key {
    private static final EmptyCacheKey INSTANCE = new EmptyCacheKey();

    public static EmptyCacheKey getInstance() {
        return INSTANCE;
    }

    private EmptyCacheKey() {
    }

    @Override // o.BrowserActionsFallbackMenuAdapter$1
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override // java.lang.Object
    public String toString() {
        return "EmptySignature";
    }
}
