/*
 * Stores non-null objects in one power-of-two array, using open addressing with linear probing.
 * add and remove both find a home slot by masking hash() to the table. add grows the table through
 * resize once size reaches threshold, and remove uses shiftConflictingKeys to close the gap it
 * leaves so no probe run is broken by a hole.
 */
package o;
import io.reactivex.internal.util.Pow2;

public final class ObjectHashSet<T> {
   T[] table;
   int size;
   int threshold;
   final float loadFactor;
   int mask;

   public ObjectHashSet() {
      this(16, 0.75F);
   }

   public ObjectHashSet(int expectedSize, float loadFactor) {
      this.loadFactor = loadFactor;
      // For example, expectedSize 10 gives capacity 16, mask 15 and threshold 12 at load factor
      // 0.75.
      int capacity = Pow2.roundToPowerOfTwo(expectedSize);
      this.mask = capacity - 1;
      this.threshold = (int)(loadFactor * capacity);
      T[] newTable = (T[])(new Object[capacity]);
      this.table = newTable;
   }

   public boolean add(T value) {
      T[] table = this.table;
      int mask = this.mask;
      // hashCode is called on value, so null cannot be added; finding an equal entry returns
      // false, which keeps duplicates out.
      int slot = hash(value.hashCode()) & mask;
      T existing = table[slot];
      probe: {
         if (existing != null) {
            if (existing.equals(value)) {
               return false;
            }

            do {
               slot = slot + 1 & mask;
               existing = table[slot];
               if (existing == null) {
                  break probe;
               }
            } while(!existing.equals(value));

            return false;
         }
      }

      // Reached only with slot at an empty cell; resizing after the insert keeps a null cell in
      // the table, and the probe loops need one to end.
      table[slot] = value;
      if (++this.size >= this.threshold) {
         this.resize();
      }

      return true;
   }

   public boolean remove(T value) {
      T[] table = this.table;
      int mask = this.mask;
      int slot = hash(value.hashCode()) & mask;
      T existing = table[slot];
      if (existing == null) {
         return false;
      } else if (existing.equals(value)) {
         return this.shiftConflictingKeys(slot, table, mask);
      } else {
         do {
            slot = slot + 1 & mask;
            existing = table[slot];
            if (existing == null) {
               return false;
            }
         } while(!existing.equals(value));

         return this.shiftConflictingKeys(slot, table, mask);
      }
   }

   /**
    * Walks forward from the freed slot pos and moves each entry back when its own probe path would
    * cross the gap, until an empty cell ends the run and pos is cleared. With mask 7, removing
    * slot 2 while slot 3 holds an entry whose home is 2 moves that entry to slot 2, and slot 3
    * becomes the gap.
    */
   boolean shiftConflictingKeys(int pos, T[] table, int mask) {
      this.size--;

      while(true) {
         int next = pos + 1;
         while(true) {
            next &= mask;
            T current = table[next];
            if (current == null) {
               table[pos] = null;
               return true;
            }

            int home = hash(current.hashCode()) & mask;
            // Move the entry back when its home slot does not lie cyclically in (pos, next]
            if (pos <= next ? pos >= home || home > next : pos >= home && home > next) {
               table[pos] = current;
               pos = next;
               break;
            }

            next++;
         }
      }
   }

   void resize() {
      T[] oldTable = this.table;
      int index = oldTable.length;
      int newLength = index << 1;
      int newMask = newLength - 1;
      T[] newTable = (T[])(new Object[newLength]);

      // Copies exactly size entries, scanning down from the old table's end, so size must equal
      // the number of non-null cells; each entry is rehashed with the doubled mask.
      for(int remaining = this.size; remaining != 0; --remaining) {
         T entry;
         do {
            index--;
            entry = oldTable[index];
         } while(entry == null);

         int slot = hash(entry.hashCode()) & newMask;
         if (newTable[slot] != null) {
            do {
               slot = slot + 1 & newMask;
            } while(newTable[slot] != null);
         }

         newTable[slot] = oldTable[index];
      }

      this.mask = newMask;
      this.threshold = (int)(newLength * this.loadFactor);
      this.table = newTable;
   }

   /**
    * Returns the backing array itself, null cells included.
    */
   public Object[] toArray() {
      return this.table;
   }

   public int size() {
      return this.size;
   }

   static int hash(int value) {
      int mixed = value * -1640531527;
      return mixed ^ mixed >>> 16;
   }
}
