/*
 * Dependency factory that builds FeatureFlags from a FeatureFlagModule and a RemoteConfig taken
 * from a Provider. Both provide() and get() end in the static provide. That method hands the
 * config to the module and passes the module's result through ProvisionChecks.requireProvided.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class FeatureFlagFactory implements DependencyFactory {
    private final FeatureFlagModule module;
    private final Provider<RemoteConfig> provider;

    public FeatureFlagFactory(final FeatureFlagModule featureFlagModule,
            final Provider<RemoteConfig> provider) {
        this.module = featureFlagModule;
        this.provider = provider;
    }

    @Override
    public Object provide() {
        return get();
    }

    public FeatureFlags get() {
        // A RemoteConfig is fetched from the provider on every call, and this class keeps no
        // cached FeatureFlags of its own.
        return provide(this.module, this.provider.get());
    }

    public static FeatureFlagFactory create(final FeatureFlagModule featureFlagModule,
            final Provider<RemoteConfig> provider) {
        return new FeatureFlagFactory(featureFlagModule, provider);
    }

    public static FeatureFlags provide(final FeatureFlagModule featureFlagModule,
            final RemoteConfig remoteConfig) {
        return ProvisionChecks.requireProvided(featureFlagModule.provideFeatureFlags(remoteConfig));
    }
}
