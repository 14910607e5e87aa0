/*
 * Declares no methods, so it serves only as a type.
 */
package o;

public interface HashSearchMarker {
}
