package fonts;

/** The build's debug settings, as fonts.FeatureFlagConfigFactory hands them to FeatureFlagModule; no member is read. */
public interface DebugBuildConfig {
}
