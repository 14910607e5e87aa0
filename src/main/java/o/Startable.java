/*
 * Interface that declares no members of its own and extends Marker.
 */
package o;

public interface Startable extends Marker {
}
