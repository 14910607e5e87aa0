/*
 * Supplies one shared okhttp3.Cache through the singleton INSTANCE. The cache is built on first
 * request and reused after that.
 */
package app;

import android.content.Context;

import java.io.File;

public final class HttpCacheProvider {
    private HttpCacheProvider() {}

    /** Lazily creates the shared 5 MB HTTP cache in the app's cache directory. */
    public final okhttp3.Cache getCache() {
        // Locks INSTANCE, the only object, so two threads cannot both see null and build two
        // caches over the same directory.
        synchronized (this) {
            if (cache == null) {
                ContextProvider provider = ContextProvider.INSTANCE;
                Context context = ContextProvider.getContext();
                File file = context == null ? null : context.getCacheDir();
                // If there is no Context, file is null and java.io.File treats "dp_cache" as a
                // path relative to the working directory.
                File file2 = new File(file, "dp_cache");
                // 5242880 bytes is 5 × 1024 × 1024.
                cache = new okhttp3.Cache(file2, 5242880L);
            }
            okhttp3.Cache cache2 = cache;

            return cache2;
        }
    }

    private static okhttp3.Cache cache;
    public static final HttpCacheProvider INSTANCE = new HttpCacheProvider();
}
