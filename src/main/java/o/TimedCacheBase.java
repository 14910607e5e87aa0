package o;

import java.util.HashMap;
import java.util.Map;

/** A cache over a map that its subclass fills and expires (o.ExpiringMap). */
public abstract class TimedCacheBase<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public abstract void put(K key, V value);

    public abstract V get(K key);

    protected final Map<K, V> map() {
        return map;
    }
}
