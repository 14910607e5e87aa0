package o;

/** Supertype of o.ConnectionCallbacks; no members. */
public interface MediaBrowserCompat$ConnectionCallback {
}
