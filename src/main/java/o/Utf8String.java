package o;

import java.nio.charset.StandardCharsets;

/** A string value kept as its UTF-8 bytes (base of o.GpsInfo). */
public class Utf8String {
    private final byte[] contents;

    public Utf8String(String value) {
        this(value.getBytes(StandardCharsets.UTF_8), false);
    }

    Utf8String(byte[] contents, boolean copy) {
        this.contents = copy ? contents.clone() : contents;
    }
}
