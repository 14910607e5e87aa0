/*
 * Holds a byte array as a resource whose size is the array length; the constructor passes the
 * array through NullCheck.checkNotNull, and recycle does nothing.
 */
package o;

public class BytesResource implements RecyclableResource<byte[]> {
    private final byte[] bytes;

    @Override
    public Object get() {
        return getBytes();
    }

    public BytesResource(byte[] bytes) {
        this.bytes = NullCheck.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }
}
