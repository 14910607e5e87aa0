/*
 * A read-only Collection view over a short array whose elements are handed out as UnsignedShort
 * values. Each instance method delegates to a static helper that takes the raw array, so the same
 * logic also works on a bare short[]. The iterator converts each stored short with
 * UnsignedShort.fromShort and boxes it, while contains(Object) unwraps an UnsignedShort back to
 * its short value. Every mutating method throws UnsupportedOperationException, and equality,
 * hashing and toString are all worked out from the backing array.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UnsignedShortArray implements Collection, ExploreByTouchHelper$1 {
    /**
     * The array passed to the constructor is stored as is, and getStorage hands back the same
     * reference, so later writes to that array show up in size, contains and iteration.
     */
    private short[] storage;

    public UnsignedShortArray(short[] storage) {
        this.storage = storage;
    }

    /**
     * Size is the raw array length: an array of 3 shorts gives 3, and an empty array gives 0.
     */
    public static int getSize(short[] $this$size) {
        return $this$size.length;
    }

    @Override
    public int size() {
        return getSize();
    }

    public int getSize() {
        return getSize(storage);
    }

    @Override
    public Iterator<UnsignedShort> iterator() {
        return iteratorOf(storage);
    }

    /**
     * Looks up the raw short in the backing array with ShortArrays.contains; contains(Object)
     * reaches this overload after unwrapping an UnsignedShort.
     */
    public boolean contains(short element) {
        return containsElement(storage, element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        // Checks for null here and again inside containsAllElements, so a null argument fails
        // before any element is read.
        RuntimeChecks.checkParameterNotNull(elements, "elements");
        return containsAllElements(storage, elements);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyArray(storage);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(storage);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(storage, other);
    }

    @Override
    public String toString() {
        return toStringOf(storage);
    }

    public final short[] getStorage() {
        return storage;
    }

    static final class ShortArrayIterator implements Iterator, ExploreByTouchHelper$1 {
        /**
         * Position of the next element to return; starts at 0 and moves up by one on each
         * successful nextShort.
         */
        private int index;
        private final short[] array;

        public ShortArrayIterator(short[] array) {
            RuntimeChecks.checkParameterNotNull(array, "array");
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.length;
        }

        /**
         * Returns the element at index, converted by UnsignedShort.fromShort, then advances. Once
         * index reaches array.length it throws NoSuchElementException with the index as its
         * message: for a 3-element array, the fourth call throws with "3".
         */
        public short nextShort() {
            int current = index;
            short[] items = array;
            if (current < items.length) {
                index = current + 1;
                return UnsignedShort.fromShort(items[current]);
            }
            throw new NoSuchElementException(String.valueOf(this.index));
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public Object next() {
            // Boxes the converted short so that the raw Iterator yields UnsignedShort objects.
            return UnsignedShort.box(nextShort());
        }
    }

    public static boolean equalsImpl(short[] array, Object other) {
        // Returns false for null and for any other type, because instanceof is false for both.
        if (!(other instanceof UnsignedShortArray)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(array, ((UnsignedShortArray) other).getStorage())) {
            return false;
        }
        return true;
    }

    public static String toStringOf(short[] array) {
        // For example, storage {1, 2} prints as "UShortArray(storage=[1, 2])". Arrays.toString
        // prints signed values, so a stored -1 shows as -1.
        return "UShortArray(storage=" + Arrays.toString(array) + ')';
    }

    public static Iterator<UnsignedShort> iteratorOf(short[] array) {
        return (Iterator) new ShortArrayIterator(array);
    }

    public static boolean containsElement(short[] array, short element) {
        return ShortArrays.contains(array, element);
    }

    /**
     * An empty argument returns true at once. Otherwise every element must be an UnsignedShort
     * whose value is in the array; a null or an element of any other type makes the result false.
     */
    public static boolean containsAllElements(short[] array, Collection<UnsignedShort> elements) {
        RuntimeChecks.checkParameterNotNull(elements, "elements");
        Iterable iterable = (Iterable) elements;
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!(element instanceof UnsignedShort
                    && ShortArrays.contains(array, ((UnsignedShort) element).getValue()))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyArray(short[] array) {
        return array.length == 0;
    }

    public static int hashCodeOf(short[] array) {
        // Hashes the array contents, so two arrays holding the same shorts in the same order give
        // the same hash.
        return Arrays.hashCode(array);
    }

    /**
     * The collection is read-only: this method and add, clear, remove, removeAll and retainAll all
     * throw UnsupportedOperationException with the same message.
     */
    @Override
    public boolean addAll(Collection p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection p1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object[] toArray(Object[] array) {
        RuntimeChecks.checkParameterNotNull(array, "array");
        // Rejects a null target array, then leaves the copying to CollectionArrays, which works
        // over this collection's own iterator and size.
        return CollectionArrays.toTypedArray((Collection) this, array);
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray((Collection) this);
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Returns false for null and for any non-UnsignedShort before unwrapping; otherwise it
        // checks the unwrapped short value.
        if (!(obj instanceof UnsignedShort)) {
            return false;
        }
        return contains(((UnsignedShort) obj).getValue());
    }
}
