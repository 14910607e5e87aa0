package o;

/**
 * Open-addressing set with linear probing; null marks an empty slot, so null keys are not allowed.
 */
public final class ObjectSet<T> {

    final float loadFactor;
    T[] keys;
    int mask, threshold;
    int size;

    public ObjectSet() {
        this(16, 0.75f);
    }

    public ObjectSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // mask = capacity - 1 works as a modulo only because capacity is a power of two.
        int capacity = MathHelper.nextPowerOfTwo(initialCapacity);
        mask = capacity - 1;
        threshold = (int) (capacity * loadFactor);
        keys = (T[]) new Object[capacity];
    }

    /**
     * Returns false for a duplicate; a null key fails at hashCode().
     */
    public boolean add(T key) {
        int hashCode = key.hashCode();
        int index = hash(hashCode) & mask;
        T key1 = keys[index];
        T[] keys = this.keys;
        int mask = this.mask;

        if (key1 == null) {
            keys[index] = key;
        } else {
            if (key1.equals(key)) {
                return false;
            }
            // Linear probe, wrapping through the mask; it ends because resizing keeps at least one
            // slot empty.
            while (true) {
                index = index + 1 & mask;
                T key2 = keys[index];
                if (key2 == null) {
                    break;
                }
                if (key2.equals(key)) {
                    return false;
                }
            }
            keys[index] = key;
        }

        // Example: 16 slots at 0.75 gives threshold 12, so the twelfth add doubles to 32 slots,
        // threshold 24.
        if (++size >= threshold) {
            resize();
        }
        return true;
    }

    public boolean remove(T key) {
        int hashCode = key.hashCode();
        int index = hash(hashCode) & mask;
        T key1 = this.keys[index];
        T[] keys = this.keys;
        int mask = this.mask;

        if (key1 == null) {
            return false;
        }
        if (key1.equals(key)) {
            return removeAt(index, keys, mask);
        }
        while (true) {
            index = index + 1 & mask;
            key1 = keys[index];
            if (key1 == null) {
                return false;
            }
            if (key1.equals(key)) {
                return removeAt(index, keys, mask);
            }
        }
    }

    /**
     * Backward-shift delete: later keys in the cluster slide into the hole so probes never stop
     * early.
     */
    boolean removeAt(int index, T[] keys, int mask) {
        size--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                T key = keys[next];
                if (key == null) {
                    keys[index] = null;
                    return true;
                }
                int placement = hash(key.hashCode()) & mask;
                // Move the key only if its home slot is not cyclically after the hole, else its
                // own probe would miss it.
                if (index <= next ? index >= placement || placement > next
                        : index >= placement && placement > next) {
                    keys[index] = key;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    void resize() {
        int oldEndIndex = keys.length;
        T[] oldKeys = this.keys;

        int newSize = oldEndIndex << 1;
        mask = newSize - 1;
        threshold = (int) (newSize * loadFactor);

        Object[] newKeys = new Object[newSize];

        T key1;
        // Takes exactly size keys from the end, skipping empty slots; no equals check, since keys
        // are already distinct.
        for (int i = size; i-- > 0; ) {
            while ((key1 = oldKeys[--oldEndIndex]) == null) {
            }
            int slot = hash(key1.hashCode()) & mask;
            if (newKeys[slot] != null) {
                while (true) {
                    slot = slot + 1 & mask;
                    if (newKeys[slot] == null) {
                        break;
                    }
                }
            }
            newKeys[slot] = oldKeys[oldEndIndex];
        }
        keys = (T[]) newKeys;
    }

    /**
     * Backing array as is, with null slots; its length is the capacity, not size.
     */
    public Object[] getKeys() {
        return keys;
    }

    public int size() {
        return size;
    }

    static int hash(int h) {
        // Scrambles the bits and folds the high half down, because the mask keeps only the low
        // bits.
        h *= -1640531527;
        return h ^ h >>> 16;
    }
}
