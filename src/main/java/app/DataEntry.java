package app;

/** An entry an app.ChainedVisitor visits and passes on. */
public interface DataEntry {}
