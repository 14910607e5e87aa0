/*
 * Forwards every write to the wrapped stream and keeps a running total of bytes written, read
 * through getCount.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    private long count = 0L;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    public long getCount() {
        return this.count;
    }

    @Override
    public void write(byte buffer[], int off, int length) throws IOException {
        // The count grows only after the write returns, so a throwing write leaves it unchanged;
        // arrays are forwarded whole rather than byte by byte.
        this.out.write(buffer, off, length);
        this.count += (long) length;
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.out.write(oneByte);
        ++this.count;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
