/*
 * Read-only Collection over a long[] whose elements are handed out as UnsignedLong boxes. Each
 * instance method forwards to a static *Impl method that takes the raw array, so callers holding
 * only the array reach the same logic. Membership tests unbox the argument and search the array by
 * value, and iteration boxes each element as it is returned. Every mutating method throws
 * UnsupportedOperationException; the constructor stores the given array itself rather than a copy.
 */
package o;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UnsignedLongArray implements Collection, KMappedMarker {
    /**
     * Backing array: its length is the collection size, and getStorage returns this same
     * reference.
     */
    private long[] storage;

    public UnsignedLongArray(long[] storage) {
        this.storage = storage;
    }

    @Override
    public boolean contains(Object element) {
        boolean containsImpl;
        // Any argument that is not an UnsignedLong, including null, is reported absent rather than
        // rejected.
        if (!(element instanceof UnsignedLong)) {
            return false;
        }
        containsImpl = containsImpl(((UnsignedLong) element).getData());
        return containsImpl;
    }

    @Override
    public int size() {
        return getSize();
    }

    public static int sizeImpl(long[] storage) {
        return storage.length;
    }

    public int getSize() {
        return sizeImpl(storage);
    }

    public static Iterator<UnsignedLong> iteratorImpl(long[] storage) {
        return new ULongArrayIterator(storage);
    }

    @Override
    public Iterator<UnsignedLong> iterator() {
        return iteratorImpl(storage);
    }

    /**
     * Linear search that compares the raw long values, the same bits an UnsignedLong wraps.
     */
    public static boolean containsImpl(long[] storage, long value) {
        return ArraysKt.contains(storage, value);
    }

    public boolean containsImpl(long value) {
        return containsImpl(storage, value);
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return containsAll(storage, elements);
    }

    public static boolean containsAll(long[] storage, Collection<UnsignedLong> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Iterable<UnsignedLong> iterable = elements;
        // An empty argument is trivially contained. Otherwise each element must be an UnsignedLong
        // present in the array, and the first failure returns false; e.g. storage [1, 2] checked
        // against {1, 3} fails at 3.
        boolean isEmpty = ((Collection<UnsignedLong>) iterable).isEmpty();
        if (!isEmpty) {
            Iterator<UnsignedLong> it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!((next instanceof UnsignedLong) && ArraysKt.contains(storage, ((UnsignedLong) next).getData()))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isEmptyImpl(long[] storage) {
        return storage.length == 0;
    }

    @Override
    public boolean isEmpty() {
        return isEmptyImpl(storage);
    }

    /**
     * Hashes the array contents with Arrays.hashCode.
     */
    public static int hashCodeImpl(long[] storage) {
        return Arrays.hashCode(storage);
    }

    public static String toStringImpl(long[] storage) {
        return "ULongArray(storage=" + Arrays.toString(storage) + ')';
    }

    public static boolean equalsImpl(long[] storage, Object other) {
        // Only another UnsignedLongArray can match; Intrinsics.areEqual on two arrays falls back
        // to Object.equals, so the storages match only when they are the same array object.
        return (other instanceof UnsignedLongArray) && Intrinsics.areEqual(storage, ((UnsignedLongArray) other).getStorage());
    }

    @Override
    public boolean add(Object element) {
        // Every mutator throws, so no call through this collection changes the array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(storage, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(storage);
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object[] toArray() {
        // CollectionToArray fills the result from size and iterator, so each element comes back
        // boxed as an UnsignedLong.
        return CollectionToArray.toArray((Collection) this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray((Collection) this, array);
    }

    @Override
    public String toString() {
        return toStringImpl(storage);
    }

    public final long[] getStorage() {
        return this.storage;
    }

    /**
     * Walks the array by index; next boxes each long, while nextValue returns it unboxed.
     */
    static final class ULongArrayIterator implements Iterator<UnsignedLong>, KMappedMarker {
        private int index;
        private final long[] storage;

        public ULongArrayIterator(long[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.storage = array;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.storage.length;
        }

        @Override
        public UnsignedLong next() {
            return UnsignedLong.box(nextValue());
        }

        public long nextValue() {
            int i = this.index;
            long[] values = this.storage;
            // Past the end it throws NoSuchElementException carrying the current index, e.g. "2"
            // for a two-element array.
            if (i < values.length) {
                this.index = i + 1;
                return UnsignedLong.constructorImpl(values[i]);
            }
            throw new NoSuchElementException(String.valueOf(this.index));
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
