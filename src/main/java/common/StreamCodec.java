/*
 * A contract for encoding a byte range to a stream, predicting encoded length, and decoding a
 * string back to bytes.
 */
package common;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamCodec {
    int encode(byte[] array, int offset, int length, OutputStream outputStream) throws IOException;

    int encodedLength(int length);

    int decode(String data, OutputStream outputStream) throws IOException;
}
