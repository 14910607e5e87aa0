/*
 * Buffers output in a byte array borrowed from a Glide ArrayPool and writes it to the wrapped
 * stream each time it fills. A large write goes straight through when nothing is pending in the
 * buffer. close flushes, closes the wrapped stream and then returns the array to the pool.
 */
package o;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferingOutputStream extends OutputStream {
    private byte[] buffer;
    private int count;
    private final OutputStream out;
    private ArrayPool pool;

    public BufferingOutputStream(OutputStream out2, ArrayPool pool2) {
        // Default buffer request is 65536 bytes; all later size checks use buffer.length.
        this(out2, pool2, 65536);
    }

    BufferingOutputStream(OutputStream out2, ArrayPool pool2, int bufferSize) {
        this.out = out2;
        this.pool = pool2;
        this.buffer = pool2.get(bufferSize, byte[].class);
    }

    @Override
    public void write(int oneByte) throws IOException {
        byte[] bArr = this.buffer;
        int i = this.count;
        this.count = i + 1;
        bArr[i] = (byte) oneByte;
        // Flushing as soon as count reaches the length keeps the next single-byte write within
        // bounds.
        flushIfFull();
    }

    @Override
    public void write(byte[] buffer2) throws IOException {
        write(buffer2, 0, buffer2.length);
    }

    @Override
    public void write(byte[] buffer2, int offset, int length) throws IOException {
        int i = 0;
        // A do-while runs at least once, so a zero-length write copies nothing and returns.
        do {
            int localLen = length - i;
            int localOff = offset + i;
            // Bypass only when nothing is pending and the rest is at least a buffer long. With a
            // 65536-byte buffer: count 0 and 100000 bytes goes straight out; count 10 copies 65526
            // bytes, flushes, then buffers the remaining 34474.
            if (this.count != 0 || localLen < this.buffer.length) {
                int copyAmount = Math.min(localLen, this.buffer.length - this.count);
                System.arraycopy(buffer2, localOff, this.buffer, this.count, copyAmount);
                this.count += copyAmount;
                i += copyAmount;
                flushIfFull();
            } else {
                this.out.write(buffer2, localOff, localLen);
                return;
            }
        } while (i < length);
    }

    @Override
    public void flush() throws IOException {
        // Pending bytes go out before the wrapped stream is flushed, so nothing stays behind in
        // this buffer.
        flushBuffer();
        this.out.flush();
    }

    private void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    private void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            this.out.close();
        }
        // Runs only if flush and out.close both return normally; if either throws, the exception
        // propagates and the array is not put back into the pool.
        releaseBuffer();
    }

    private void releaseBuffer() {
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            // Clearing the field means a second release does not return the same array to the pool
            // twice.
            this.buffer = null;
        }
    }
}
