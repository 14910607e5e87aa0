package o;

import java.nio.charset.StandardCharsets;

/** A string value kept as its UTF-8 bytes (base of o.GpsInfo). */
public class readByteOrder {
    private final byte[] contents;

    public readByteOrder(String value) {
        this(value.getBytes(StandardCharsets.UTF_8), false);
    }

    readByteOrder(byte[] contents, boolean copy) {
        this.contents = copy ? contents.clone() : contents;
    }
}
