package app;

/** The position an app.PositionHolder holds. */
public interface Position {}
