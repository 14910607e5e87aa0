/*
 * Marker interface with no methods; implementing it only adds the type.
 */
package o;

public interface Clearable {
}
