/*
 * A Marker implementation that adds no fields or methods of its own.
 */
package o;

public final class EmptyMarkerImpl implements Marker {
}
