/*
 * Byte iterator whose subclasses supply nextByte. next boxes that byte, and remove always throws
 * because the iteration is read-only.
 */
package o;

import java.util.Iterator;

public abstract class ReadOnlyByteIterator implements Iterator, ReadOnlyMarker {
    public abstract byte nextByte();

    @Override // java.util.Iterator
    public Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
