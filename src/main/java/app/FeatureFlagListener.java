package app;

import android.util.Log;

/**
 * Told when the feature flags of FeatureFlags could not be loaded; the error is logged and the
 * flags held before stay.
 */
public final class FeatureFlagListener {
    private final FeatureFlags featureFlags;

    public FeatureFlagListener(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public static void onError(String message) {
        Log.w("FeatureFlags", message);
    }
}
