/*
 * Subclass of RawBytesValue that passes its byte array and flag to the parent constructor.
 */
package o;

public class ByteTag extends RawBytesValue {
    ByteTag(byte[] bytes, boolean z) {
        super(bytes, z);
    }
}
