package app;

/** A feature flag as app.FeatureFlagProvider loads and returns it. */
public interface FlagEntry {}
