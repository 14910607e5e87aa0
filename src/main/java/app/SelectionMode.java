/*
 * Declares no members, so it serves only as a type.
 */
package app;

public interface SelectionMode {
}
