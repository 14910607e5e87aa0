/*
 * Glide cache key that wraps any non-null object. Memory-cache equality and hashing defer to the
 * object's own equals and hashCode, while the disk-cache key is built from its toString text.
 */
package fonts;
import com.google.android.exoplayer2.util.Assertions;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

/** A {@link BitmapCacheKey} that wraps an object and compares by its equality. */
public final class ObjectKey implements Key {
    private final Object key;

    public ObjectKey(Object object) {
        // Null is rejected here, so the other methods can use key without checking it.
        this.key = Assertions.checkNotNull(object);
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + key + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects that are equal but print differently produce different disk keys, so the wrapped
        // type's toString should agree with its equals.
        messageDigest.update(key.toString().getBytes(CHARSET));
    }
}
