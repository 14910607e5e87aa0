/*
 * Queues ints first-in first-out in a circular array whose length stays a power of two, so indexes
 * wrap with an AND against capacityMask instead of a modulo. add writes after tail and remove
 * reads at head; a full array is doubled and unwrapped before the add goes on.
 */
package o;

import java.util.NoSuchElementException;

final class IntRingBuffer {
    private int[] elements = new int[16];
    private int capacityMask = 15;
    private int head = 0;
    private int size = 0;
    /**
     * -1 makes the first add land at index 0: (-1 + 1) & 15 = 0.
     */
    private int tail = -1;

    public IntRingBuffer() {
    }

    public void add(int i) {
        if (this.size == this.elements.length) {
            doubleCapacity();
        }
        this.tail = (this.tail + 1) & this.capacityMask;
        this.elements[this.tail] = i;
        this.size++;
    }

    public int remove() {
        if (this.size == 0) {
            throw new NoSuchElementException();
        }
        int i = this.elements[this.head];
        this.head = (this.head + 1) & this.capacityMask;
        this.size--;
        return i;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public void clear() {
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }

    private void doubleCapacity() {
        int length = this.elements.length << 1;
        // Doubling past 2^30 overflows to a negative length.
        if (length < 0) {
            throw new IllegalStateException();
        }
        int[] newElements = new int[length];
        int headToEnd = this.elements.length - this.head;
        System.arraycopy(this.elements, this.head, newElements, 0, headToEnd);
        // Copies head to the end, then 0 to head; with head 5 of 16, the eleven oldest ints land
        // at 0..10 and the rest at 11..15, in queue order.
        System.arraycopy(this.elements, 0, newElements, headToEnd, this.head);
        this.head = 0;
        this.tail = this.size - 1;
        this.elements = newElements;
        this.capacityMask = length - 1;
    }
}
