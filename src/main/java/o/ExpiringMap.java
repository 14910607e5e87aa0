/*
 * Map whose entries expire a fixed time after they were last put. Each put records a
 * System.nanoTime stamp in timestamps. Every put and get first sweeps out entries older than the
 * limit, so expiry happens only during those calls, and a get does not refresh an entry's age.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ExpiringMap<K, V> extends TimedCacheBase<K, V> {
    private final long expireAfterMillis;
    private final HashMap<K, Long> timestamps;

    /** Falls back to a one-minute expiry when bit 0 of {@code defaults} is set. */
    public ExpiringMap(long expireAfterMillis, int defaults) {
        // Bit 0 decides: defaults 1 gives 60000 ms and ignores the argument, while defaults 0 uses
        // expireAfterMillis as given.
        this((defaults & 1) != 0 ? TimeUnit.MINUTES.toMillis(1L) : expireAfterMillis);
    }

    public ExpiringMap(long expireAfterMillis) {
        this.expireAfterMillis = expireAfterMillis;
        this.timestamps = new HashMap<>();
    }

    @Override
    public void put(K key, V value) {
        expireEntries();
        // Putting an existing key again restarts its age.
        this.timestamps.put(key, Long.valueOf(System.nanoTime()));
        map().put(key, value);
    }

    @Override
    public V get(K key) {
        expireEntries();
        return map().get(key);
    }

    private final void expireEntries() {
        // Expired keys are gathered first and removed afterwards, because removing from timestamps
        // while iterating its entry set would break the iteration.
        Map<K, Long> expired = new LinkedHashMap<>();
        for (Map.Entry<K, Long> entry : this.timestamps.entrySet()) {
            // The test is strictly greater than: with a 60000 ms limit, an entry 60 s old stays
            // and one a nanosecond older goes.
            if (System.nanoTime() - ((Number) entry.getValue()).longValue() > TimeUnit.MILLISECONDS.toNanos(this.expireAfterMillis)) {
                expired.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator<Map.Entry<K, Long>> iterator = expired.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, Long> expiredEntry = iterator.next();
            map().remove(expiredEntry.getKey());
            this.timestamps.remove(expiredEntry.getKey());
        }
    }

    public ExpiringMap() {
        // Flag bit 0 is set here, so the default map expires entries after one minute.
        this(0L, 1);
    }
}
