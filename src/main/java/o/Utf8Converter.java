/*
 * Static UTF-8 conversions between byte arrays and strings; malformed bytes decode to replacement
 * characters rather than throwing.
 */
package o;

import java.nio.charset.StandardCharsets;

/** UTF-8 text of bytes and back (o.Utf8TextCodec). */
public final class Utf8Converter {
    private Utf8Converter() {
    }

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] stringToBytes(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
