/*
 * An empty marker interface with no methods.
 */
package core;

public interface Marker {}
