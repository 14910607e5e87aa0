/*
 * Adds no members of its own, so implementing it means implementing exactly what getRatingStyle
 * declares.
 */
package o;

public interface RequestMarker extends getRatingStyle {
}
