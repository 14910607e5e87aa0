/*
 * Declares no members, so implementers have nothing to supply.
 */
package o;

public interface newInstance {
}
