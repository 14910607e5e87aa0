package o;

/** Base of o.ElementContainer. */
abstract class hasSystemWindowInsets<E> {
}
