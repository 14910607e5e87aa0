package o;

/** Rectangle that RectReferenceCache tracks by soft reference (o/RectReferenceCache). */
public interface CachedRect {
}
