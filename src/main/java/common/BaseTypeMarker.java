/*
 * Empty generic class carrying only its type parameter, with no fields or methods.
 */
package common;

public final class BaseTypeMarker<Base>
{
}
