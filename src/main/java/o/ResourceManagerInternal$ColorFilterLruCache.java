package o;

/** The cache that o.getBoolean's callbacks receive. */
public interface ResourceManagerInternal$ColorFilterLruCache {
}
