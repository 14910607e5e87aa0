package o;

import com.facebook.cache.common.CacheEventListener;

public class CacheEventSingleton implements CacheEventListener {
    private static CacheEventSingleton instance;

    private CacheEventSingleton() {
    }

    /**
     * Creates the one instance on first call. Locking on the class makes concurrent first callers
     * share the same object.
     */
    public static CacheEventSingleton getInstance() {
        CacheEventSingleton cacheEventSingleton;
        synchronized (CacheEventSingleton.class) {
            if (instance == null) {
                instance = new CacheEventSingleton();
            }
            cacheEventSingleton = instance;
        }
        return cacheEventSingleton;
    }
}
