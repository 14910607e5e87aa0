/*
 * Iterates a short array in order without boxing, by advancing an index.
 */
package shared;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

final class ShortArrayIterator extends kotlin.collections.ShortIterator {
    private final short[] array;
    private int index;

    public ShortArrayIterator(short[] sArr) {
        Intrinsics.checkNotNull(sArr, "array");
        this.array = sArr;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public short nextShort() {
        try {
            short[] sArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return sArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index is stepped back, so a call past the end leaves the iterator's position
            // unchanged before NoSuchElementException is thrown.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
