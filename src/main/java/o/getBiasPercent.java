/*
 * Marker interface that adds no members of its own to getRun.
 */
package o;

public interface getBiasPercent extends getRun {
}
