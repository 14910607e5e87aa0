/*
 * Dagger factory for the feature flag configuration. Both get and getConfig fetch a fresh
 * DebugBuildConfig from the provider on every call and pass it to the module. The static provide
 * method lets callers reach the module directly without a factory instance.
 */
package fonts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class FeatureFlagConfigFactory implements Factory {
    private final FeatureFlagModule featureFlagModule;
    private final Provider<DebugBuildConfig> debugBuildConfigProvider;

    @Override
    public Object get() {
        return getConfig();
    }

    public FeatureFlagConfigFactory(FeatureFlagModule featureFlagModule, Provider<DebugBuildConfig> provider) {
        this.featureFlagModule = featureFlagModule;
        this.debugBuildConfigProvider = provider;
    }

    public FeatureFlagConfig getConfig() {
        return provide(this.featureFlagModule, this.debugBuildConfigProvider.get());
    }

    public static FeatureFlagConfigFactory create(FeatureFlagModule featureFlagModule, Provider<DebugBuildConfig> provider) {
        return new FeatureFlagConfigFactory(featureFlagModule, provider);
    }

    public static FeatureFlagConfig provide(FeatureFlagModule featureFlagModule, DebugBuildConfig debugBuildConfig) {
        // Dagger's precondition throws if the module returns null, so a provided config is never
        // null.
        return Preconditions.checkNotNullFromProvides(featureFlagModule.provideFeatureFlagConfig(debugBuildConfig));
    }
}
