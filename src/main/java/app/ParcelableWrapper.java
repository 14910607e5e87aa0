/*
 * Adds no members of its own to WrapperBase.
 */
package app;

public interface ParcelableWrapper extends WrapperBase {
}
