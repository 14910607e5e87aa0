/*
 * Keeps a growable list of primitive doubles in an array whose first size slots are in use, so
 * values are stored unboxed. The Object-typed List methods cast their arguments to Double and
 * forward to the primitive methods, which do the array work. Each mutator calls ensureIsMutable
 * before touching the array. Equality and hashing work on the raw bit patterns of the stored
 * values. One shared empty instance is passed to makeImmutable at class load and returned by
 * empty().
 */
package app;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList
        extends AbstractArrayList
        implements ListUtil.DoubleList,
                RandomAccess,
                PrimitiveCollection {

    private static final DoubleArrayList EMPTY = new DoubleArrayList(new double[0], 0);

    // The shared empty instance must never be modified.
    static {
        EMPTY.makeImmutable();
    }

    public static DoubleArrayList empty() {
        return EMPTY;
    }

    
    /**
     * Backing store; slots at or beyond size hold no list content, and the array may be longer
     * than size to leave room for appends.
     */
    private double[] elements;

    
    private int size;

    /**
     * Starts with ten free slots and no elements.
     */
    DoubleArrayList() {
        this(new double[10], 0);
    }

    private DoubleArrayList(double[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public ListUtil.CopyableList mutableCopyWithCapacity(int capacity) {
        return withCapacity(capacity);
    }

    @Override
    public void add(int index, Object element) {
        // A non-Double argument fails the cast with ClassCastException; the same holds for the
        // Object-typed add and set below.
        insert(index, (Double) element);
    }

    @Override
    public boolean add(Object element) {
        return add((Double) element);
    }

    @Override
    public Object set(int index, Object element) {
        return setBoxed(index, (Double) element);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Shifts the tail from toIndex down to fromIndex; e.g. with size 5, removing [1,3) moves
        // elements 3 and 4 into slots 1 and 2 and leaves size 3.
        System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList)) {
            return super.equals(o);
        }

        DoubleArrayList other = (DoubleArrayList) o;
        if (size != other.size) {
            return false;
        }

        double[] otherElements = other.elements;
        for (int i = 0; i < size; i++) {
            // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ; hashCode hashes
            // the same bits, so it agrees with this rule.
            if (Double.doubleToLongBits(elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + ListUtil.hashLong(Double.doubleToLongBits(elements[i]));
        }

        return result;
    }

    public ListUtil.DoubleList withCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }

        // Arrays.copyOf zero-fills or trims slots past size, so the copy keeps the same elements
        // at the requested capacity.
        return new DoubleArrayList(Arrays.copyOf(elements, capacity), size);
    }

    public Double boxedGet(int index) {
        return getDouble(index);
    }

    public double getDouble(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public int indexOf(Object o) {
        if (!(o instanceof Double)) {
            return -1;
        }

        double needle = (Double) o;
        int size = size();
        for (int i = 0; i < size; i++) {
            double element = elements[i];
            // Uses primitive ==, so a NaN needle is never found and 0.0 matches a stored -0.0.
            if (element == needle) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public int size() {
        return size;
    }

    public Double setBoxed(int index, Double element) {
        return set(index, element.doubleValue());
    }

    public double set(int index, double element) {
        ensureIsMutable();
        checkIndex(index);

        double previousValue = elements[index];
        elements[index] = element;
        return previousValue;
    }

    public boolean add(Double element) {
        add(element.doubleValue());
        return true;
    }

    public void insert(int index, Double element) {
        insert(index, element.doubleValue());
    }

    public void add(double element) {
        ensureIsMutable();
        if (size == elements.length) {
            // Grows by half plus one; e.g. a full array of 10 becomes 16, and the +1 lets a
            // zero-length array grow to 1.
            double[] newElements = new double[size * 3 / 2 + 1];
            System.arraycopy(elements, 0, newElements, 0, size);
            elements = newElements;
        }

        elements[size++] = element;
    }

    private void insert(int index, double element) {
        ensureIsMutable();
        // index may equal size, which appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (size < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            double[] newElements = new double[size * 3 / 2 + 1];
            System.arraycopy(elements, 0, newElements, 0, index);
            System.arraycopy(elements, index, newElements, index + 1, size - index);
            elements = newElements;
        }

        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        ListUtil.checkNotNull(collection);

        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }

        DoubleArrayList list = (DoubleArrayList) collection;
        // Adding an empty list changes nothing and reports false.
        if (list.size == 0) {
            return false;
        }

        // Rejects a combined size beyond Integer.MAX_VALUE before the addition below could
        // overflow int.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            throw new OutOfMemoryError();
        }

        int resultSize = size + list.size;
        if (resultSize > elements.length) {
            // Grows to exactly the combined size, with no spare slots.
            elements = Arrays.copyOf(elements, resultSize);
        }

        System.arraycopy(list.elements, 0, elements, size, list.size);
        size = resultSize;
        modCount++;
        return true;
    }

    @Override
    public Object get(int index) {
        return boxedGet(index);
    }

    public Double removeAt(int index) {
        ensureIsMutable();
        checkIndex(index);
        double value = elements[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }

        size--;
        modCount++;
        return value;
    }

    @Override
    public Object remove(int index) {
        return removeAt(index);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    private String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
