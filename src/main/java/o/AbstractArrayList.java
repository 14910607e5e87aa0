/*
 * A list base class that can be frozen. Every mutator overridden here first calls ensureMutable,
 * which throws UnsupportedOperationException once makeImmutable has run. Element storage comes
 * from subclasses through get and size, which equals and hashCode also walk by index.
 */
package o;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class AbstractArrayList<E> extends AbstractList<E> implements ListSupport.FreezableList<E> {
    /**
     * Only makeImmutable changes this flag, and nothing sets it back, so freezing is one-way.
     */
    private boolean modifiable = true;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access fall back to AbstractList's iterator-based comparison.
        // Random-access lists are walked by index.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the same 31-multiplier fold as the List contract: for elements [a, b] the hash
            // is (31 + a.hashCode())·31 + b.hashCode().
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public boolean add(E e) {
        this.ensureMutable();
        return super.add(e);
    }

    @Override
    public void add(int i, E e) {
        this.ensureMutable();
        super.add(i, e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        this.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        this.ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public void clear() {
        this.ensureMutable();
        super.clear();
    }

    @Override
    public boolean isMutable() {
        return this.modifiable;
    }

    @Override
    public final void makeImmutable() {
        this.modifiable = false;
    }

    @Override
    public E remove(int i) {
        this.ensureMutable();
        return super.remove(i);
    }

    @Override
    public boolean remove(Object obj) {
        this.ensureMutable();
        // Removes only the first match found by indexOf. remove(int) checks mutability again,
        // which has no effect here.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        this.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        this.ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int i, E e) {
        this.ensureMutable();
        return super.set(i, e);
    }

    protected void ensureMutable() {
        if (!this.modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
