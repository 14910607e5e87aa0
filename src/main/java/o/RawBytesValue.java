package o;

/** A value made of raw bytes (base of o.ByteTag); copy says whether the bytes were copied in. */
public class RawBytesValue {
    protected final byte[] bytes;

    RawBytesValue(byte[] bytes, boolean copy) {
        this.bytes = copy && bytes != null ? bytes.clone() : bytes;
    }
}
