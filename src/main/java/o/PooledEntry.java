/*
 * Reuses list entries through a shared pool, synchronizing on the pool list. obtain takes the last
 * pooled entry or allocates a new one when the pool is empty, and recycle clears an entry before
 * returning it.
 */
package o;

import java.util.ArrayList;
import java.util.List;

final class PooledEntry {
    private static final List<PooledEntry> pool;
    PooledEntry next;
    Object value;
    EntryOwner owner;

    static {
        pool = new ArrayList();
    }

    private PooledEntry(Object value, EntryOwner owner) {
        this.value = value;
        this.owner = owner;
    }

    static PooledEntry obtain(EntryOwner owner, Object value) {
        List<PooledEntry> list = pool;
        synchronized (list) {
            int size = list.size();
            if (size > 0) {
                size--;
                // Taking from the end of the list means no elements are shifted.
                PooledEntry entry = list.remove(size);
                entry.value = value;
                entry.owner = owner;
                // Clearing next stops a reused entry from carrying a link left over from its
                // previous use.
                entry.next = null;
                return entry;
            }
        }
        return new PooledEntry(value, owner);
    }

    // Clears the entry and puts it back into the pool unless the pool already holds 10000 entries.
    static void recycle(PooledEntry entry) {
        // Clearing the fields keeps pooled entries from holding on to values or owners.
        entry.value = null;
        entry.owner = null;
        entry.next = null;
        List<PooledEntry> list = pool;
        synchronized (list) {
            if (list.size() < 10000) {
                list.add(entry);
            }
        }
    }
}
