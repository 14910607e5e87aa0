/*
 * Size-bounded cache of SizedValue entries that weighs each entry by its own reported size and
 * hands evicted values to an optional callback. Eviction reaches the callback through entryEvicted
 * and then onEvict, which skips the call if either the callback or the value is null.
 */
package o;

public class SizedCache extends SizeCacheBase<CacheKey, SizedValue<?>> implements SizeListener {
    private SizeListener.Callback callback;

    @Override
    protected int sizeOf(SizedValue<?> sizedValue) {
        if (sizedValue == null) {
            // A null value is not asked for its size; the base class's default size rule decides
            // instead.
            return super.sizeOf(null);
        }
        return sizedValue.getSize();
    }

    @Override
    public SizedValue<?> put(CacheKey key, SizedValue<?> value) {
        return super.put(key, value);
    }

    public SizedCache(long limit) {
        super(limit);
    }

    @Override
    public void setCallback(SizeListener.Callback cb) {
        this.callback = cb;
    }

    @Override
    protected void entryEvicted(CacheKey key, SizedValue<?> value) {
        onEvict(value);
    }

    protected void onEvict(SizedValue<?> img) {
        // The field is read into a local once, so the null check and the call below use the same
        // callback.
        SizeListener.Callback callback = this.callback;
        if (callback != null && img != null) {
            callback.onEvict(img);
        }
    }

    @Override
    public void trimToSize(int level) {
        // Level 40 or above clears everything. Levels 20 to 39 and exactly 15 halve the limit, so
        // a limit of 1000 becomes 500. Any other level, such as 10, leaves the cache unchanged.
        if (level >= 40) {
            evictAll();
        } else if (level >= 20 || level == 15) {
            resize(maxSize() / 2);
        }
    }
}
