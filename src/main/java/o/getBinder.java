package o;

/**
 * Wraps a byte array. The reported size is the array length in bytes.
 */
public class getBinder implements isImageFile<byte[]> {
    private final byte[] bytes;

    @Override
    public Object values() {
        return getBytes();
    }

    public getBinder(byte[] bytes) {
        this.bytes = onExtraCommand.valueOf(bytes);
    }

    @Override
    public Class<byte[]> InstrumentAction() {
        return byte[].class;
    }

    /**
     * Returns the stored field itself, so changes made by callers show up here.
     */
    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public int valueOf() {
        return this.bytes.length;
    }

    /**
     * Deliberately does nothing.
     */
    @Override
    public void ah$a() {
    }
}
