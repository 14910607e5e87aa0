/*
 * Contract for a host store of values grouped under string keys, offering bucket, string and
 * nested-map views, long reads and writes, bulk puts, message subscription, readiness and activity
 * flags, and release.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface SdkHost {
    ConcurrentHashMap<String, BucketEntry> getBucket(String str);

    KeyBounds getKeyBounds();

    HashMap<String, HashMap<String, Object>> getNestedMap();

    long getTimestamp();

    boolean isActive();

    boolean isReady();

    long readLong(String str);

    void release();

    <T> void putAll(String str, Map<String, ? extends T> map);

    void putAll(Map<String, String> map);

    ConcurrentHashMap<String, String> getStrings(String str);

    Object subscribe(Subscriber<? super Message<? extends Object>> subscriber);

    void putLong(String str, long j);
}
