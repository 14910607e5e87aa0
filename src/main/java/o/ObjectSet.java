/*
 * Hash set of non-null objects that uses open addressing with linear probing in a power-of-two
 * table. add and remove mix the element's hashCode through hash and mask it to a start slot. They
 * then step forward one slot at a time until they reach the element or an empty slot. add doubles
 * the table through resize once size reaches threshold, and remove closes the gap with shiftKeys
 * so later probe chains stay unbroken.
 */
package o;
import io.reactivex.internal.util.Pow2;

public final class ObjectSet {
    /**
     * Count of occupied slots. resize depends on it matching the number of non-null entries
     * exactly.
     */
    int size;
    final float loadFactor;
    /**
     * Table length minus one. AND-ing with it wraps probe positions around the end of the array.
     */
    int mask;
    /**
     * Size at which add grows the table, equal to loadFactor times the table length.
     */
    int threshold;
    Object[] table;

    public ObjectSet() {
        this(16, 0.75F);
    }

    /**
     * Returns false without storing anything when an equal element already sits in its probe
     * chain. A null element throws from hashCode.
     */
    public boolean add(Object element) {
        Object[] table = this.table;
        int mask = this.mask;

        int pos = hash(element.hashCode()) & mask;
        Object val = table[pos];

        if (val != null) {
            if (val.equals(element)) {
                return false;
            }

            do {
                pos = (pos + 1) & mask;
                val = table[pos];
                if (val == null) {
                    break;
                }
                if (val.equals(element)) {
                    return false;
                }
            } while (true);
        }

        table[pos] = element;

        ++this.size;

        // With the default 16 slots and 0.75, the 12th insert reaches threshold 12 and doubles the
        // table to 32 slots with threshold 24.
        if (this.size >= threshold) {
            resize();
        }
        return true;
    }

    public int size() {
        return size;
    }

    public boolean remove(Object element) {
        Object[] table = this.table;
        int mask = this.mask;

        int pos = hash(element.hashCode()) & mask;
        Object val = table[pos];
        if (val == null) {
            return false;
        } else if (val.equals(element)) {
            return shiftKeys(pos, table, mask);
        } else {
            do {
                pos = (pos + 1) & mask;
                val = table[pos];
                if (val == null) {
                    return false;
                } else if (val.equals(element)) {
                    return shiftKeys(pos, table, mask);
                }
            } while (true);
        }
    }

    public ObjectSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounds the requested capacity up to a power of two, so 10 becomes 16 slots with mask 15.
        int mask = Pow2.roundToPowerOfTwo(initialCapacity);
        this.mask = mask - 1;
        this.threshold = (int) (loadFactor * mask);
        this.table = new Object[mask];
    }

    void resize() {
        final Object[] oldKeyTable = this.table;
        int len = oldKeyTable.length;
        int newCapacity = len << 1;
        int newMask = newCapacity - 1;
        final Object[] newKeyTable = new Object[newCapacity];

        Object objKey;
        int pos, i = 0;
        // Walks the old array from its end and skips empty slots until exactly size entries have
        // been re-placed.
        for (int size = this.size; i != size; ) {
            do {
                objKey = oldKeyTable[--len];
            } while (objKey == null);

            pos = hash(objKey.hashCode()) & newMask;
            if (newKeyTable[pos] != null) {
                do {
                    pos = (pos + 1) & newMask;
                } while (newKeyTable[pos] != null);
            }
            newKeyTable[pos] = oldKeyTable[len];
            ++i;
        }

        this.mask = newMask;
        this.threshold = (int) (newCapacity * this.loadFactor);
        this.table = newKeyTable;
    }

    // Removes the entry at pos by shifting later entries of the probe chain back into the gap.
    boolean shiftKeys(int pos, Object[] table, int mask) {
        --this.size;
        int last, slot;
        Object val;
        while (true) {
            last = pos;
            pos = last + 1;
            while (true) {
                pos &= mask;
                val = table[pos];
                if (val == null) {
                    table[last] = null;
                    return true;
                }
                slot = hash(val.hashCode()) & mask;
                // Moves val into the gap when its home slot lies outside the cyclic range (last,
                // pos]. Otherwise val is still reachable from its home slot, so it stays put and
                // scanning continues.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                ++pos;
            }
            table[last] = val;
        }
    }

    /**
     * Exposes the live backing array, empty slots included, so writes to it change the set
     * directly.
     */
    public Object[] getTable() {
        return table;
    }

    // Multiplicative (golden ratio) hash mixing the high bits into the low bits.
    static int hash(int x) {
        x *= -1640531527;
        // XOR-ing in the top 16 bits lets small masks still depend on the high bits of the
        // product.
        return x ^ x >>> 16;
    }
}
