package app;

/** The path a loader of app.ChainedVisitor is visited with. */
public interface PathInfo {}
