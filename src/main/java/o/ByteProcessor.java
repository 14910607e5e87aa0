/*
 * Contract that reports a size and maps a byte range to a byte array.
 */
package o;

public interface ByteProcessor {
    int getSize();

    byte[] process(long value, short type, byte[] data, int start, int count);

    byte[] processWithKey(long value, short type, byte[] data, int start, int count, int mode, byte[] key);
}
