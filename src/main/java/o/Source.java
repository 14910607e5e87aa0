/*
 * Contract for a byte source: read up to byteCount bytes into an okio Buffer, expose a Timeout,
 * and close.
 */
package o;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
