/*
 * Marker subtype of EdgeSpec that declares no members of its own.
 */
package o;

public interface EdgeSize extends EdgeSpec {
}
