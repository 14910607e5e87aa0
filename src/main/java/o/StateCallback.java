package o;

/** Supertype of PlaybackStateListener (o/PlaybackStateListener); adds no members. */
public interface StateCallback {
}
