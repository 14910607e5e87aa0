package fonts;

import app.FeatureFlagModuleConfig;

/** The feature-flag module's settings with the build's debug settings (FeatureFlagModule.provideFeatureFlagConfig). */
public final class FeatureFlagConfig {
    private final FeatureFlagModuleConfig moduleConfig;
    private final DebugBuildConfig debugBuildConfig;

    public FeatureFlagConfig(FeatureFlagModuleConfig moduleConfig, DebugBuildConfig debugBuildConfig) {
        this.moduleConfig = moduleConfig;
        this.debugBuildConfig = debugBuildConfig;
    }
}
