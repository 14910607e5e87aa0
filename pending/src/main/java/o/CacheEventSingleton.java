/*
 * Supplies one shared CacheEventListener whose callbacks for hits, misses, write attempts and
 * successes, read and write exceptions, evictions and clears all return without doing anything.
 * Callers get it through getInstance, which creates it on first use and returns that same object
 * afterwards.
 */
package o;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

public class CacheEventSingleton implements CacheEventListener {
    private static CacheEventSingleton instance;

    private CacheEventSingleton() {
    }

    public static CacheEventSingleton getInstance() {
        CacheEventSingleton cacheEventSingleton;
        // Locking on the class object makes the null check and the creation a single step, so
        // concurrent first calls cannot build two instances.
        synchronized (CacheEventSingleton.class) {
            if (instance == null) {
                instance = new CacheEventSingleton();
            }
            cacheEventSingleton = instance;
        }
        return cacheEventSingleton;
    }

    @Override
    public void onHit(CacheEvent cacheEvent) {
    }

    @Override
    public void onMiss(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteAttempt(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteSuccess(CacheEvent cacheEvent) {
    }

    @Override
    public void onReadException(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteException(CacheEvent cacheEvent) {
    }

    @Override
    public void onEviction(CacheEvent cacheEvent) {
    }

    @Override
    public void onCleared() {
    }
}
