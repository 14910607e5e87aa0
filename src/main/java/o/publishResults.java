/*
 * Declares no members; implementing types share only this type.
 */
package o;

public interface publishResults {}
