package shared;

/** A pool that takes back the values it gave out (base of IndexedPool). */
public interface ObjectPool<V> {
    void release(V value);
}
