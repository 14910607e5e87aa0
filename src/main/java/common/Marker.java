/*
 * Interface with no members, serving only as a type to implement.
 */
package common;

public interface Marker
{
}
