package app;

/** One of the types an app.TrackDescription lists. */
public interface TypeInfo {}
