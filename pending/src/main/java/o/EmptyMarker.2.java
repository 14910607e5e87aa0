package o;

/**
 * Marker type with no members; it carries meaning only through its type.
 */
public final class EmptyMarker implements Marker {
}
