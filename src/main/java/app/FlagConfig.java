package app;

/** The settings app.FeatureFlagProvider loads its flags with. */
public interface FlagConfig {}
