package o;

import common.FeatureFlagSource;

import io.reactivex.Observable;

/**
 * The API cache's settings as o.CacheManager reads them (written from its calls): a setting is on when the app's
 * feature flag of that name is (common.FeatureFlagSource); trigger() fires once, when the manager asks, to start a
 * fetch of the cache configuration.
 */
public final class CacheConfig {
    private final FeatureFlagSource featureFlags;

    public CacheConfig(FeatureFlagSource featureFlags) {
        this.featureFlags = featureFlags;
    }

    public boolean isEnabled(String name) {
        return featureFlags.isEnabled(name);
    }

    public Observable<Boolean> trigger() {
        return Observable.just(Boolean.TRUE);
    }
}
