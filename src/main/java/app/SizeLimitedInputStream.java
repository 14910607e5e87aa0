/*
 * Counts bytes as they pass through either read method and throws IOException once the running
 * total exceeds maxSize; reading exactly maxSize bytes succeeds.
 */
package app;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body stream app.MaxSizeInterceptor hands on for a request's Max-Size header: reading past
 * maxSize bytes fails with an IOException.
 */
public final class SizeLimitedInputStream extends FilterInputStream {
    private final long maxSize;
    /**
     * Running total over all reads on this stream.
     */
    private long read;

    public SizeLimitedInputStream(InputStream in, long maxSize) {
        super(in);
        this.maxSize = maxSize;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // End of stream (-1) adds nothing to the total.
        if (b >= 0) {
            count(1);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        if (n > 0) {
            count(n);
        }
        return n;
    }

    private void count(int n) throws IOException {
        read += n;
        // With maxSize 10, reads of 6 then 5 bring the total to 11, so the second read throws
        // after its bytes are already in the buffer.
        if (read > maxSize) {
            throw new IOException("Response body exceeds Max-Size " + maxSize);
        }
    }
}
