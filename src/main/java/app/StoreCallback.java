package app;

/** The listener app.PrefsStore hands to its base store; no caller uses a member of it. */
public interface StoreCallback {
}
