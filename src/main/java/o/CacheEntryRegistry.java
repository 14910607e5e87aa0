/*
 * Keeps cache entries in two hash maps keyed by BitmapCacheKey, one for entries whose isStrong is
 * true and one for the rest. put and remove choose the map from the entry itself, while get takes
 * the flag from the caller. One key can therefore map to different entries in each map.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class CacheEntryRegistry {
    private final Map<BitmapCacheKey, CacheEntry<?>> weakMap = new HashMap<>();
    private final Map<BitmapCacheKey, CacheEntry<?>> strongMap = new HashMap<>();

    CacheEntryRegistry() {
    }

    CacheEntry<?> get(BitmapCacheKey bitmapCacheKey, boolean strong) {
        return (CacheEntry) getMap(strong).get(bitmapCacheKey);
    }

    void put(BitmapCacheKey bitmapCacheKey, CacheEntry<?> entry) {
        getMap(entry.isStrong()).put(bitmapCacheKey, entry);
    }

    // Removes the mapping only if it still points at this entry.
    void remove(BitmapCacheKey bitmapCacheKey, CacheEntry<?> entry) {
        Map map = getMap(entry.isStrong());
        if (entry.equals(map.get(bitmapCacheKey))) {
            map.remove(bitmapCacheKey);
        }
    }

    private Map<BitmapCacheKey, CacheEntry<?>> getMap(boolean strong) {
        return strong ? this.strongMap : this.weakMap;
    }
}
