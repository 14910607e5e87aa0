/*
 * Abstract list base where subclasses supply get, add, set, removeAt and getSize; size() and
 * remove(int) are final so every caller goes through those hooks.
 */
package app;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class BaseMutableList<E> extends AbstractList<E> implements List<E>, KMutableList {
    // Removal and size delegate to the subclass's removeAt() and getSize().
    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    @Override
    public abstract void add(int i, E e);

    /**
     * AbstractList's iteration and bounds logic reach this count through size().
     */
    public abstract int getSize();

    public abstract E removeAt(int i);

    @Override
    public abstract E set(int i, E e);

    @Override
    public final int size() {
        return getSize();
    }
}
