package o;

/** Supertype of onServiceDisconnected (o/onServiceDisconnected); no members. */
public interface MediaBrowserCompat$MediaBrowserImplBase$5 {
}
