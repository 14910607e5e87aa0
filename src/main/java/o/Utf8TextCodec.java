/*
 * Forwards byte-to-string and string-to-byte conversion to Utf8Converter's static methods.
 */
package o;

public class Utf8TextCodec {
    public String decodeBytes(byte[] data) {
        return Utf8Converter.bytesToString(data);
    }

    public byte[] encodeString(String data) {
        return Utf8Converter.stringToBytes(data);
    }
}
