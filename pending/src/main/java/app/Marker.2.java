package app;

/**
 * Declares no members of its own beyond BaseMarker.
 */
public interface Marker extends BaseMarker {
}
