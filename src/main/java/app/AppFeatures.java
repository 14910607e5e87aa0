package app;

/** The features app.AppMetadata keeps as its root. */
public interface AppFeatures {}
