/*
 * Joins a collection of child segments into one sequence and precomputes, in one pass, the lookups
 * its parent class calls for. For each child, in iteration order, it records the item count and
 * value count of all earlier children, then the child's key. A key-to-index map answers key
 * lookups, and the prefix arrays map global item or value indices to a child and back. The totals
 * are fixed at construction, so the children's counts are read only once.
 */
package app;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class IndexedEntries extends SegmentedSequence {
    /**
     * Entry i holds the sum of valueCount over children 0 to i-1, so the array never decreases.
     * For example, value counts 3, 0, 2 give offsets 0, 3, 3 and a total of 5. A child with no
     * values repeats its neighbour's offset.
     */
    private final int[] valueOffsets;
    private final int[] itemOffsets;
    private final Segment[] entries;
    private final Object[] keys;
    /**
     * If two children share a key, the later put overwrites the earlier one, so key lookup finds
     * the last of them.
     */
    private final HashMap<Object, Integer> indexByKey;
    private final int totalCount;
    private final int totalValues;
    
    public IndexedEntries(final Collection<? extends SegmentSource> collection, final ChildOrder order) {
        super(false, order);
        final int size = collection.size();
        this.valueOffsets = new int[size];
        this.itemOffsets = new int[size];
        this.entries = new Segment[size];
        this.keys = new Object[size];
        this.indexByKey = new HashMap<Object, Integer>();
        Iterator<? extends SegmentSource> iterator = collection.iterator();
        int n = 0;
        int n2 = 0;
        int index = 0;
        while (iterator.hasNext()) {
            final SegmentSource next = iterator.next();
            this.entries[index] = next.segment();
            // Each offset is written before this child's counts are added, so it marks where the
            // child starts, not where it ends.
            this.itemOffsets[index] = n;
            this.valueOffsets[index] = n2;
            n += this.entries[index].itemCount();
            n2 += this.entries[index].valueCount();
            this.keys[index] = next.key();
            this.indexByKey.put(this.keys[index], index);
            ++index;
        }
        this.totalCount = n;
        this.totalValues = n2;
    }
    
    List<Segment> toList() {
        // Arrays.asList gives a fixed-size list backed by the entries array. Calling set on it
        // therefore replaces a child in this sequence.
        return Arrays.asList(this.entries);
    }
    
    @Override
    protected int childIndexForValue(final int n) {
        // The search uses n + 1 against the non-decreasing value offsets described above, not n
        // itself.
        return PlayerUtil.floorIndex(this.valueOffsets, n + 1, false, false);
    }
    
    @Override
    protected int childIndexForItem(final int n) {
        return PlayerUtil.floorIndex(this.itemOffsets, n + 1, false, false);
    }
    
    @Override
    protected int childIndexForKey(final Object o) {
        final Integer n = this.indexByKey.get(o);
        // An unknown key gives -1 rather than an exception.
        return (n == null) ? -1 : n;
    }
    
    @Override
    protected Segment childAt(final int n) {
        return this.entries[n];
    }
    
    @Override
    protected int firstValueIndexOf(final int n) {
        return this.valueOffsets[n];
    }
    
    @Override
    protected int getChildFirstItem(final int n) {
        return this.itemOffsets[n];
    }
    
    @Override
    protected Object keyAt(final int n) {
        return this.keys[n];
    }
    
    @Override
    public int itemCount() {
        return this.totalCount;
    }
    
    @Override
    public int valueCount() {
        return this.totalValues;
    }
}
