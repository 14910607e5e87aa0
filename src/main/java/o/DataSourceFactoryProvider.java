/*
 * Hands Media3 players a DataSource.Factory for network playback, picking an HttpEngine transport
 * when HTTP3 is requested and usable and OkHttp otherwise, and wrapping it with the video
 * preloader's cache when caching is on. Four factories, one for each transport and cache setting,
 * are built lazily and kept in fields, so the context and request headers of the first call for a
 * combination stay with that factory. All OkHttp factories share one client with an in-memory
 * cookie jar. Every factory sends the same user agent, which is computed once.
 */
package o;

import android.content.Context;
import android.os.Build;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.HttpEngineDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.alneren.video.FcSdk;
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class DataSourceFactoryProvider {
    /**
     * Factories for each transport and cache flag; each is null until first requested and is never
     * cleared afterwards.
     */
    private DataSource.Factory cachedHttp3Factory = null;
    private DataSource.Factory cachedOkHttpFactory = null;
    private DataSource.Factory defaultHttp3Factory = null;
    private DataSource.Factory defaultOkHttpFactory = null;
    private OkHttpClient okHttpClient;
    private String userAgent;

    private String getUserAgent(Context context) {
        if (this.userAgent == null) {
            // Computed from the context on first use and reused, so contexts passed in later calls
            // do not change it.
            this.userAgent = Util.getUserAgent(context, "ReactNativeVideo");
        }
        return this.userAgent;
    }

    public DataSource.Factory createDataSourceFactory(Context context, boolean cacheEnabled, String protocol, Map<String, String> map) {
        VideoCacheManager cacheFactoryProvider = FcSdk.getInstance().getVideoPreloader();
        if (shouldUseHttp3(protocol, context)) {
            if (Build.VERSION.SDK_INT >= 24) {
                // The cached HTTP3 factory wraps the bare HttpEngine factory with the cache, while
                // the uncached one goes through DefaultDataSource, which can also read local URIs
                // such as files, assets and content URIs.
                if (cacheEnabled && this.cachedHttp3Factory == null) {
                    this.cachedHttp3Factory = cacheFactoryProvider.wrapWithCache(createHttp3Factory(context, map));
                } else if (this.defaultHttp3Factory == null) {
                    this.defaultHttp3Factory = createDefaultHttp3Factory(context, map);
                }
            }
            // Returns the field for the cache flag; once set, the same factory is handed back on
            // later calls without being rebuilt.
            return cacheEnabled ? this.cachedHttp3Factory : this.defaultHttp3Factory;
        }
        // Reached when the protocol is not exactly HTTP3, Play services are missing, the API level
        // is below 24, or FcSdk has no HttpEngine.
        if (this.cachedOkHttpFactory == null && cacheEnabled) {
            this.cachedOkHttpFactory = cacheFactoryProvider.wrapWithCache(createDefaultOkHttpFactory(context, map));
        } else if (this.defaultOkHttpFactory == null) {
            this.defaultOkHttpFactory = createDefaultOkHttpFactory(context, map);
        }
        return cacheEnabled ? this.cachedOkHttpFactory : this.defaultOkHttpFactory;
    }

    private DataSource.Factory createDefaultHttp3Factory(Context context, Map<String, String> map) {
        return new DefaultDataSource.Factory(context, createHttp3Factory(context, map));
    }

    private DataSource.Factory createDefaultOkHttpFactory(Context context, Map<String, String> map) {
        return new DefaultDataSource.Factory(context, createOkHttpFactory(context, map));
    }

    private static boolean isPlayServicesAvailable(Context context) {
        // Zero is ConnectionResult.SUCCESS, so any other status, such as missing or outdated
        // services, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    private HttpDataSource.Factory createHttp3Factory(Context context, Map<String, String> map) {
        // Each call creates a new work-stealing pool to run the engine's callbacks. Both timeouts
        // are 30000 ms, that is 30 s, and Set-Cookie handling is turned on.
        HttpEngineDataSource.Factory factory = new HttpEngineDataSource.Factory(FcSdk.getInstance().getHttpEngine(), Executors.newWorkStealingPool());
        factory.setUserAgent(getUserAgent(context));
        if (map != null) {
            factory.setDefaultRequestProperties(map);
        }
        factory.setHandleSetCookieRequests(true);
        factory.setConnectionTimeoutMs(30000);
        factory.setReadTimeoutMs(30000);
        return factory;
    }

    private OkHttpClient getOkHttpClient() {
        // Built once and shared, so connections and cookies are pooled across every OkHttp factory
        // from this provider.
        if (this.okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(new InMemoryCookieJar());
            // DNS lookups go through the imported selector, set to try IPv4 addresses first.
            builder.dns(new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST));
            ArrayList arrayList = new ArrayList();
            arrayList.add(Protocol.HTTP_1_1);
            arrayList.add(Protocol.HTTP_2);
            // Only HTTP/1.1 and HTTP/2 are offered; OkHttp requires HTTP/1.1 to be in this list.
            builder.protocols(arrayList);
            // Keeps up to 5 idle connections, each evicted after 1 minute of idleness.
            builder.connectionPool(new ConnectionPool(5, 1L, TimeUnit.MINUTES));
            this.okHttpClient = builder.build();
        }
        return this.okHttpClient;
    }

    private HttpDataSource.Factory createOkHttpFactory(Context context, Map<String, String> map) {
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(getOkHttpClient());
        factory.setUserAgent(getUserAgent(context));
        // A null map leaves the default request properties unset.
        if (map != null) {
            factory.setDefaultRequestProperties(map);
        }
        return factory;
    }

    private static boolean shouldUseHttp3(String protocol, Context context) {
        // Evaluated left to right, so Play services are queried only when the protocol string is
        // exactly HTTP3, which is compared case-sensitively.
        return "HTTP3".equals(protocol) && isPlayServicesAvailable(context) && Build.VERSION.SDK_INT >= 24 && FcSdk.getInstance().getHttpEngine() != null;
    }
}
