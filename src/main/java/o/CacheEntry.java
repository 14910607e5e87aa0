package o;

/** A cached resource; a strong entry is held strongly, the others weakly (o.CacheEntryRegistry). */
public interface CacheEntry<T> {
    boolean isStrong();
}
