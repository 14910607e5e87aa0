/*
 * Wraps a stream so that, after mark, reads, skips and available never go past the bytes still
 * allowed by the mark's read limit. mark sets the budget, consume lowers it as bytes pass, and
 * reset removes it.
 */
package common;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkLimitInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active. Every check compares against this sentinel before
     * applying a limit.
     */
    private int markLimit = Integer.MIN_VALUE;

    public MarkLimitInputStream(InputStream in) {
        super(in);
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        markLimit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public int read(byte[] data, int offset, int count) throws IOException {
        count = (int) clampToLimit(count);
        if (count == -1) {
            return -1;
        }
        int result = super.read(data, offset, count);
        consume(result);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Clearing the budget after reset means later reads are not limited until mark is called
        // again.
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            // An exhausted budget makes skip report 0 bytes skipped, not -1.
            return 0;
        }
        long skipped = super.skip(byteCount);
        consume(skipped);
        return skipped;
    }

    @Override
    public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            // After mark(4), available() reports at most 4, even if the wrapped stream holds more.
            return Math.min(markLimit, super.available());
        }
    }

    /**
     * Returns -1 when the remaining budget is 0, so reads report end of stream. Otherwise it caps
     * the request at the budget. Example: mark(10), then 8 bytes read leaves 2, so read(buf, 0, 5)
     * asks for only 2, and the next read returns -1.
     */
    private long clampToLimit(long numBytes) {
        if (markLimit != 0) {
            if ((markLimit != Integer.MIN_VALUE) && (numBytes > markLimit)) {
                numBytes = markLimit;
            }
        } else {
            numBytes = -1;
        }
        return numBytes;
    }

    /**
     * Reduces the remaining mark limit by the number of bytes consumed.
     */
    private void consume(long bytesRead) {
        // A -1 (end of stream) result must not be subtracted, or the budget would grow by one.
        if (markLimit != Integer.MIN_VALUE  && bytesRead != -1) {
            markLimit -= bytesRead;
        }
    }
}
