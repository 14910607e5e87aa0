package o;

import java.io.EOFException;

/**
 * Sink that keeps nothing. Written data only has its byte count handed back to the buffer.
 */
final class getInitCallback implements fireWatchers {
    public getInitCallback() {
    }

    @Override
    public void write(deleteSurroundingTextInCodePoints buffer, long skipByteCount) throws EOFException {
        Checks.checkNotNullParameter(buffer, "source");
        buffer.ag$a(skipByteCount);
    }

    /**
     * Nothing is buffered, so flush and close have nothing to do.
     */
    @Override
    public void flush() {}

    @Override
    public unblockwatchers timeout() {
        // Always returns the same shared timeout value.
        return unblockwatchers.valueOf;
    }

    @Override
    public void close() {}
}
