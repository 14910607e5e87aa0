/*
 * A singleton encodable with no content: it writes one non-composite element whose payload is an
 * empty byte array, and it reports that element's length for a zero-byte payload.
 */
package o;

import java.io.IOException;

public class EmptyThumbnailHandler extends Encodable {
    public static final EmptyThumbnailHandler INSTANCE = new EmptyThumbnailHandler();
    private static final byte[] EMPTY = new byte[0];

    private EmptyThumbnailHandler() {}

    // Writes an element of type 5 with an empty payload.
    @Override
    void encode(EncodingOutputStream dst, boolean first) throws IOException {
        dst.writeElement(first, 5, EMPTY);
    }

    @Override
    boolean isComposite() {
        return false;
    }


    @Override
    int encodedLength(boolean first) {
        return EncodingOutputStream.getElementLength(first, 0);
    }
}
