package o;

import common.ServiceProvider;

/** The services of o.PlayerController (its only user, which nothing makes): the app's, its API service and its feature flags. */
public interface ReactNativeManager extends ServiceProvider {
    ApiService getApiService();

    FeatureFlags getFeatureFlags();
}
