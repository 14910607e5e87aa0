/*
 * Adapts a BouncyCastle ByteQueue to an InputStream. Producers append bytes with write(byte[],
 * int, int), and consumers drain them through the read and skip methods, which do not wait for
 * data and return only what is already buffered.
 */
package o;
import org.bouncycastle.tls.ByteQueue;

import java.io.IOException;
import java.io.InputStream;

public class BufferedByteInputStream extends InputStream {
    private ByteQueue buffer = new ByteQueue();

    public void write(byte[] bytes, int offset, int length) {
        this.buffer.addData(bytes, offset, length);
    }

    /**
     * Copies up to bytes.length buffered bytes into the array without removing them from the queue
     * and returns how many were copied, so a later read sees the same bytes again.
     */
    public int write(byte[] bytes) {
        int min = Math.min(this.buffer.available(), bytes.length);
        this.buffer.read(bytes, 0, min, 0);
        return min;
    }

    @Override
    public int available() {
        return this.buffer.available();
    }

    @Override
    public void close() {
    }

    @Override
    public int read() {
        // An empty buffer is reported as end of stream, even though more bytes may be written
        // afterwards.
        if (this.buffer.available() == 0) {
            return -1;
        }
        return this.buffer.removeData(1, 0)[0] & 0xff;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        // Clamped to what is buffered, so on an empty buffer this returns 0 rather than the -1
        // that read() returns.
        length = Math.min(this.buffer.available(), length);
        this.buffer.removeData(bytes, offset, length, 0);
        return length;
    }

    @Override
    public long skip(long count) {
        count = Math.min(count, (long) this.buffer.available());
        this.buffer.removeData((int) count);
        return count;
    }
}
