/*
 * Okio sink that throws away every write, does nothing on flush or close, and never times out.
 */
package o;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

final class BlackholeSink implements Sink {
    public BlackholeSink() {
    }

    @Override
    public void write(Buffer buffer, long skipByteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "source");
        // Skipping consumes the bytes as a real write would. If the buffer holds fewer bytes than
        // the count, skip throws EOFException.
        buffer.skip(skipByteCount);
    }

    @Override
    public void flush() {}

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {}
}
