/*
 * Empty interface, so implementing types gain no methods from it.
 */
package fonts;

public interface Marker {
}
