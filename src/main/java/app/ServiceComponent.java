package app;

import com.app.dream11.core.service.HttpInterface;

/**
 * The host of app.ApiFunction's call (written from it): the same lambda as o.CacheManager's fetch of the API cache
 * configuration (its CacheConfigFetcher over fetchCacheConfiguration), so it makes that request on the given api.
 */
public final class ServiceComponent {
    private ServiceComponent() {
    }

    static Object access$6300(HttpInterface api) {
        return api.getAPICacheConfiguration();
    }
}
