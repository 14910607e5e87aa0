/*
 * The three mutating methods are final and always throw, so subclasses supply only traversal and
 * indexes.
 */
package o;

import java.util.ListIterator;

/** A list iterator that can't change its list (o.IndexedListIterator). */
public abstract class BaseListIterator<E> implements ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
