package app;

import com.app.dream11.core.service.HttpInterface;

import o.CacheManager;

/**
 * The host of app.ApiFunction's call (written from it): ApiFunction is o.CacheManager's fetch step, so this is
 * CacheManager's fetch of the API cache configuration on the given api.
 */
public final class ServiceComponent {
    private ServiceComponent() {
    }

    static Object access$6300(HttpInterface api) throws Exception {
        return CacheManager.fetchCacheConfiguration(api);
    }
}
