package app;

/** A change an app.ChangeRegistry keeps while it is tracked. */
public interface TrackedChange {}
