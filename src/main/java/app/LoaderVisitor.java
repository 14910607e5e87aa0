package app;

/** The visitor app.ChainedVisitor hands back for a loader. */
public interface LoaderVisitor {}
