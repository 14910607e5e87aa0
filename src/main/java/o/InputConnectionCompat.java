package o;

/** Marker type that o.AsyncLoadTask implements. */
public interface InputConnectionCompat {
}
