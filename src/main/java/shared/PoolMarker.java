package shared;

/** Base of IndexedPool. */
public interface PoolMarker {
}
