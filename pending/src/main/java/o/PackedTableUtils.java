/*
 * Helpers for a compact hash table whose bucket array is a byte[], short[] or int[] chosen by
 * bucket count. Each bucket holds a 1-based index into a parallel entries array, and 0 marks an
 * empty bucket. Each int in entries packs a hash prefix in the bits above mask and the 1-based
 * index of the next entry in its chain in the bits under mask. tableRemove walks one bucket's
 * chain with getNext and hashPrefix and unlinks a match through tableSet or setNext. Callers must
 * pass mask as bucket count minus one and build the table with createTable, so the instanceof
 * dispatch in the accessors sees the expected array type.
 */
package o;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class PackedTableUtils {

    public static int hashTableSize(int expectedEntries) {
        // The result is never below 4 buckets; expectedEntries + 1 is what is sized.
        return Math.max(4, HashingUtils.closedTableSize(expectedEntries + 1, 1.0));
    }

    public static Object createTable(int buckets) {
        // buckets & -buckets keeps only the lowest set bit, which equals buckets only for a power
        // of two: 16 & -16 = 16 is accepted, 12 & -12 = 4 is rejected.
        if (buckets < 2 || buckets > (1 << 30) || ((buckets) & (-buckets)) != buckets) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
        }
        // With at most 2^8 buckets the mask is at most 255, so a link stored under the mask fits
        // an unsigned byte; the same holds for 2^16 and short.
        if (buckets <= (1 << 8)) {
            return new byte[buckets];
        } else if (buckets <= (1 << 16)) {
            return new short[buckets];
        } else {
            return new int[buckets];
        }
    }

    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking undoes sign extension, so a stored 200 reads back as 200 rather than -56.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void tableSet(Object table, int index, int entry) {
        // The narrowing casts keep only the low 8 or 16 bits; tableGet's masking restores the
        // unsigned value.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    public static int tableRemove(
            @Nullable Object key,
            @Nullable Object value,
            int mask,
            Object table,
            int[] entries,
            @Nullable Object[] keys,
            @Nullable Object[] values) {
        int hash = HashingUtils.smearedHash(key);
        int tableIndex = hash & mask;
        int next = tableGet(table, tableIndex);
        // An empty bucket means the key is absent, so -1 is returned without touching entries.
        if (next == 0) {
            return -1;
        }

        // Comparing prefixes first is a cheap filter that skips most equals calls on unrelated
        // keys.
        int hashPrefix = hashPrefix(hash, mask);
        int lastEntryIndex = -1; // -1 indicates "no last entry"

        do {
            // Links are 1-based so that 0 can mean both an empty bucket and the end of a chain.
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // A null values array means the match is on the key alone.
            if (hashPrefix(entry, mask) == hashPrefix
                    && ObjectUtils.equal(key, keys[entryIndex])
                    && (values == null || ObjectUtils.equal(value, values[entryIndex]))) {
                // The removed entry's successor takes its place in the chain, whether that is the
                // bucket root or a predecessor.
                int newNext = getNext(entry, mask);

                if (lastEntryIndex == -1) {
                    // we need to update the root link from the table
                    tableSet(table, tableIndex, newNext);
                } else {
                    // we need to update the link from the chain
                    entries[lastEntryIndex] = setNext(entries[lastEntryIndex], newNext, mask);
                }

                // Only the links are changed; the slot at this 0-based index in entries, keys and
                // values is left for the caller to reuse or compact.
                return entryIndex;
            }
            lastEntryIndex = entryIndex;
            next = getNext(entry, mask);
        } while (next != 0);
        return -1;
    }

    public static int getNext(int entry, int mask) {
        // With entry 0xABC5 and mask 0xF this gives 5, meaning the next entry is at index 4.
        return (entry) & mask;
    }

    // Replaces the bits of entry selected by mask with those of next.
    public static int setNext(int entry, int next, int mask) {
        // Just overwrite the suffix: the prefix remains the same
        return ((entry) & ~mask) | (next & mask);
    }

    // Returns the capacity to grow to from a table of mask + 1 buckets.
    public static int tableAllocationSize(int mask) {
        // For mask 15 (16 buckets) this gives 4 * 16 = 64; for mask 63 it gives 2 * 64 = 128.
        int bytesPerRecord = mask < 32 ? 4 : 2;
        return bytesPerRecord * (mask + 1);
    }

    public static int hashPrefix(int entry, int mask) {
        // With hash 0xABC5 and mask 0xF the prefix is 0xABC0; the low bits already chose the
        // bucket, so the prefix keeps the rest.
        return (entry) & ~mask;
    }

}
