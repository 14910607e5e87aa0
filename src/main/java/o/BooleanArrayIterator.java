/*
 * Walks a boolean array in order, returning one element per nextBoolean call and keeping the next
 * position in index.
 */
package o;

import java.util.NoSuchElementException;

final class BooleanArrayIterator extends BooleanIteratorBase {
    private final boolean[] array;
    private int index;

    public BooleanArrayIterator(boolean[] zArr) {
        ObjectUtils.checkNotNull(zArr, "array");
        this.array = zArr;
    }

    @Override // o.BooleanIteratorBase
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // o.BooleanIteratorBase
    public boolean nextBoolean() {
        try {
            boolean[] zArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return zArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Takes back the increment so that a failed call leaves index at the array length and
            // hasNext stays false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
