package o;

/** Supertype of Splittable (o/Splittable); no members. */
public interface MediaBrowserCompat$MediaItem$1 {
}
