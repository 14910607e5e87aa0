package app;

/** A flag of app.FeatureFlagProvider's full list. */
public interface FlagDetail {}
