/*
 * Abstract output stream whose subclasses report their size and expose the written bytes as a
 * `PooledByteBuffer`. `close` drops the checked exception from its signature.
 */
package o;
import com.facebook.common.internal.Throwables;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PooledByteBufferOutputStream extends OutputStream {
    public abstract int size();

    public abstract PooledByteBuffer toByteBuffer();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            // Any IOException is rethrown as an unchecked exception, so callers of `close` need no
            // try block.
            Throwables.propagate(e);
        }
    }
}
