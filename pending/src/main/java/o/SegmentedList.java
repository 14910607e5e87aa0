/*
 * Append-only list built from fixed-size segments chained through an extra last slot, so adding
 * never copies earlier items. Scans walk the segments from head and treat the first null slot as
 * the end of that segment's items. The two contains overloads compare each item through m.a or
 * m.b, and forEachUntilMatch stops at the first item the predicate accepts.
 */
package o;

import io.reactivexport.internal.util.m;

public class SegmentedList {

    /**
     * First segment; setFirst overwrites its slot 0 in place.
     */
    final Object[] head;

    Object[] tail;

    /**
     * Count of used slots in the tail segment only, not the total item count.
     */
    int size;

    final int segmentSize;

    public SegmentedList(int capacityHint) {
        this.segmentSize = capacityHint;
        // The extra slot at index capacityHint holds the link to the next segment.
        @SuppressWarnings("unchecked") final Object[] n = new Object[capacityHint + 1];
        head = n;
        tail = n;
    }

    public void add(Object value) {
        final int segSize = segmentSize;
        int idx = size;
        // When the tail is full, a new segment is linked and filling restarts at index 0; with
        // capacityHint 4, the fifth add goes to slot 0 of segment two.
        if (idx == segSize) {
            final Object[] next = new Object[segSize + 1];
            tail[segSize] = next;
            tail = next;
            idx = 0;
        }
        tail[idx] = value;
        size = idx + 1;
    }

    public void setFirst(Object value) {
        head[0] = value;
    }

    public void forEachUntilMatch(ItemPredicate predicate) {
        Object[] array = head;
        final int segSize = segmentSize;
        while (array != null) {
            for (int i = 0; i < segSize; i++) {
                Object value = array[i];
                // A null slot ends this segment's items; the loop then follows the link, which is
                // null after the last segment.
                if (value == null) {
                    break;
                }
                if (predicate.test(value)) {
                    return;
                }
            }
            @SuppressWarnings("unchecked") Object[] next = (Object[]) array[segSize];
            array = next;
        }
    }

    public boolean contains(NotificationSubscriber o) {
        Object[] array = head;
        final int segSize = segmentSize;
        while (array != null) {
            for (int i = 0; i < segSize; i++) {
                Object v = array[i];
                if (v == null) {
                    break;
                }
                if (m.a(v, o)) {
                    return true;
                }
            }
            @SuppressWarnings("unchecked") Object[] next = (Object[]) array[segSize];
            array = next;
        }
        return false;
    }

    public boolean contains(NotificationObserver o) {
        Object[] array = head;
        final int segSize = segmentSize;
        while (array != null) {
            for (int i = 0; i < segSize; i++) {
                Object v = array[i];
                if (v == null) {
                    break;
                }
                if (m.b(v, o)) {
                    return true;
                }
            }
            @SuppressWarnings("unchecked") Object[] next = (Object[]) array[segSize];
            array = next;
        }
        return false;
    }

    /**
     * Allows testing non-null values.
     */
    public interface ItemPredicate extends ValuePredicate {
        @Override
        boolean test(Object v);
    }
}
