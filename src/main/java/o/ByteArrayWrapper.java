/*
 * Gives a byte array value semantics: equals and hashCode are computed by ByteRanges over the
 * window that offset() and length() define, not from the array's identity.
 */
package o;

public class ByteArrayWrapper {
    protected final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        // The caller's array is stored as is, not copied, so later writes to it change this
        // wrapper's equality and hash.
        this.bytes = bytes;
    }

    /**
     * Subclasses override offset() and length() to view part of the array; the base view is the
     * whole array.
     */
    protected int offset() {
        return 0;
    }

    public int available() {
        return length() - offset();
    }

    protected int length() {
        return this.bytes.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        ByteArrayWrapper byteArrayWrapper = (ByteArrayWrapper) obj;
        return ByteRanges.rangeEquals(this.bytes, offset(), length(), byteArrayWrapper.bytes, byteArrayWrapper.offset(), byteArrayWrapper.length());
    }

    @Override
    public final int hashCode() {
        return ByteRanges.rangeHashCode(this.bytes, offset(), length());
    }
}
