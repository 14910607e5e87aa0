/*
 * A growable list of primitive longs that avoids boxing. add appends into a backing array that
 * doubles when full (32, then 64, then 128), get checks the index against the logical size rather
 * than the capacity, and toArray returns a copy trimmed to that size.
 */
package common;

import java.util.Arrays;

public final class LongList {
    private long[] values;
    private int size;

    public LongList() {
        this(32);
    }

    public LongList(int initialCapacity) {
        this.values = new long[initialCapacity];
    }

    public void add(long value) {
        if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }

        this.values[this.size++] = value;
    }

    public long get(int index) {
        if (index >= 0 && index < this.size) {
            return this.values[index];
        } else {
            StringBuilder message = (new StringBuilder()).append("Invalid index ").append(index).append(", size is ");
            throw new IndexOutOfBoundsException(message.append(this.size).toString());
        }
    }

    public int size() {
        return this.size;
    }

    public long[] toArray() {
        return Arrays.copyOf(this.values, this.size);
    }
}
