/*
 * Exposes the keys of a MapBuilder as a live Set view. Size, lookups, removals, clear and
 * iteration all go straight to the backing builder, so changes show in the map at once and the
 * reverse. Adding a key alone is refused with UnsupportedOperationException.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;

public final class MapKeySet<E> extends AbstractSetBase<E> implements Set<E> {
    private final MapBuilder<E, ?> backing;

    public MapKeySet(MapBuilder<E, ?> mapBuilder) {
        Checks.checkNotNullParameter(mapBuilder, "backing");
        this.backing = mapBuilder;
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        Checks.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj) {
        // The builder's removal result is non-negative only when the key was present, and that
        // becomes the true result the Set contract expects.
        return this.backing.removeKey$kotlin_stdlib((E) obj) >= 0;
    }

    @Override
    public Iterator<E> iterator() {
        return (Iterator<E>) this.backing.keysIterator$kotlin_stdlib();
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        Checks.checkNotNullParameter(collection, "elements");
        // Mutability is checked before the inherited bulk logic runs, so a read-only builder
        // throws even when no element would be removed.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        Checks.checkNotNullParameter(collection, "elements");
        // As in removeAll, a read-only builder fails here before any element is examined.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
