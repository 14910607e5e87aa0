/*
 * Abstract, package-private subtype of hasSystemWindowInsets that adds no members.
 */
package o;

abstract class ElementContainer<E> extends hasSystemWindowInsets<E> {
}
