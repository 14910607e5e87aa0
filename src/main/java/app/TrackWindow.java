package app;

/** The window an app.TrackDescription describes. */
public interface TrackWindow {}
