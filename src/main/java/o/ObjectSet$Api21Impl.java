/*
 * Marker interface that declares no members and has no behaviour.
 */
package o;

public interface ObjectSet$Api21Impl {}
