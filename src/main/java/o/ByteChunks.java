/*
 * Declares appending a byte range and reading the contents back as an array.
 */
package o;

public interface ByteChunks {
    void append(byte[] data, int offset, int length);

    byte[] toByteArray();
}
