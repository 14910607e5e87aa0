package o;

/**
 * A marker interface.
 */
public interface StateMarker {
}
