package o;

/**
 * No members; used only as a type tag.
 */
public interface Marker {
}
