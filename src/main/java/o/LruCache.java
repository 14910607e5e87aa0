/*
 * Size-bounded cache that evicts the least recently used entries. The map runs in access order, so
 * iteration starts at the entry used longest ago; each entry stores the size sizeOf gave it,
 * currentSize is their sum, and put trims back to maxSize after every insert. Evicted and replaced
 * values go to entryRemoved, and every map access runs while holding this object's lock.
 */
package o;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {

    /**
     * The third argument true makes get and put move an entry to the end, so the head is the
     * eldest.
     */
    private final Map<T, Entry<Y>> map = new LinkedHashMap(100, 0.75f, true);
    private long currentSize;
    private long maxSize;

    public LruCache(long size) {
        this.maxSize = size;
    }

    public long getMaxSize() {
        synchronized(this) {
            return this.maxSize;
        }
    }

    public Y get(T key) {
        synchronized(this) {
            Entry<Y> entry = this.map.get(key);
            Y value;
            if (entry != null) {
                value = entry.value;
            } else {
                value = null;
            }

            return value;
        }
    }

    public Y put(T key, Y item) {
        synchronized(this) {
            int itemSize = this.sizeOf(item);
            long size = (long)itemSize;
            // An item as large as maxSize or larger is never stored: it goes straight to
            // entryRemoved, any old value for the key stays, and null is returned. With the
            // default size of 1, a maxSize of 1 stores nothing.
            if (size >= this.maxSize) {
                this.entryRemoved(key, item);
                return null;
            } else {
                if (item != null) {
                    this.currentSize += size;
                }

                Entry<Y> entry;
                if (item == null) {
                    entry = null;
                } else {
                    entry = new Entry<>(item, itemSize);
                }

                entry = this.map.put(key, entry);
                if (entry != null) {
                    this.currentSize -= (long) entry.size;
                    // Replacing a value with an equal one is not reported as a removal.
                    if (!entry.value.equals(item)) {
                        this.entryRemoved(key, entry.value);
                    }
                }

                this.trimToMaxSize();
                if (entry != null) {
                    item = entry.value;
                } else {
                    item = null;
                }

                // Returns the value the key held before, or null.
                return item;
            }
        }
    }

    public Y remove(T key) {
        synchronized(this) {
            Entry<Y> entry = this.map.remove(key);
            if (entry != null) {
                this.currentSize -= (long) entry.size;
                return entry.value;
            } else {
                return null;
            }
        }
    }

    public void evictAll() {
        this.trimToSize(0L);
    }

    protected void trimToSize(long size) {
        synchronized(this) {
            // Drops the eldest entries one at a time until currentSize is at most size; with
            // default sizes and maxSize 10, at most 10 entries remain.
            while(this.currentSize > size) {
                Iterator<Map.Entry<T, Entry<Y>>> iterator = this.map.entrySet().iterator();
                Map.Entry<T, Entry<Y>> eldest = iterator.next();
                Entry<Y> toRemove = eldest.getValue();
                this.currentSize -= (long) toRemove.size;
                T key = eldest.getKey();
                iterator.remove();
                this.entryRemoved(key, toRemove.value);
            }

        }
    }

    private void trimToMaxSize() {
        this.trimToSize(this.maxSize);
    }

    /**
     * The default size of 1 makes maxSize a count of entries; an override can weigh items
     * differently.
     */
    protected int sizeOf(Y item) {
        return 1;
    }

    protected void entryRemoved(T key, Y item) {
    }

    /**
     * Keeps the size computed at insertion so currentSize is later reduced by the same amount,
     * even if sizeOf would now give another answer.
     */
    static final class Entry<Y> {

        final Y value;
        final int size;

        Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
