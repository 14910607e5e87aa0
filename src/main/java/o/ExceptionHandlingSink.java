/*
 * Wraps an okio Sink so that IOExceptions from the delegate go to a callback instead of to the
 * caller. The first failure in write, flush or close sets errored and invokes the callback once.
 * After that, flush and close do nothing, so the delegate is never closed.
 */
package o;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public
class ExceptionHandlingSink extends ForwardingSink {
    private boolean errored;
    private final Function1<IOException, Unit> exceptionCallback;

    public ExceptionHandlingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(onException, "onException");
        this.exceptionCallback = (Function1<IOException, Unit>) onException;
    }

    @Override // okio.ForwardingSink
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.errored) {
            // Bytes are skipped instead of written, so the caller's buffer still drains as if the
            // write had worked. skip throws EOFException if the source holds fewer than byteCount
            // bytes.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.errored = true;
            this.exceptionCallback.invoke(e);
        }
    }

    @Override // okio.ForwardingSink
    public void flush() {
        if (!this.errored) {
            try {
                super.flush();
            } catch (IOException e) {
                this.errored = true;
                this.exceptionCallback.invoke(e);
            }
        }
    }

    @Override // okio.ForwardingSink
    public void close() {
        if (!this.errored) {
            try {
                super.close();
            } catch (IOException e) {
                this.errored = true;
                this.exceptionCallback.invoke(e);
            }
        }
    }
}
