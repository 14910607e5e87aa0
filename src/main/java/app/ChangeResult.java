package app;

/** What an app.ChangeRegistry makes of its changes. */
public interface ChangeResult {}
