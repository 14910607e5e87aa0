package o;

/** The key of a cached bitmap (o.CacheEntryRegistry, o.BitmapRequestFactory). */
public interface BitmapCacheKey {
}
