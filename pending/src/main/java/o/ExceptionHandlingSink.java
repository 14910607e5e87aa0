package o;

import java.io.EOFException;
import java.io.IOException;

/**
 * Sends IO errors to a callback instead of throwing. After the first error, every later operation
 * does nothing to the delegate.
 */
public
class ExceptionHandlingSink extends SinkWrapper {
    private boolean errored;
    private final ExceptionCallback<IOException, Unit> exceptionCallback;

    public ExceptionHandlingSink(Sink delegate, ExceptionCallback<? super IOException, Unit> onException) {
        super(delegate);
        Validator.checkNotNull(delegate, "delegate");
        Validator.checkNotNull(onException, "onException");
        this.exceptionCallback = (ExceptionCallback<IOException, Unit>) onException;
    }

    @Override // o.SinkWrapper
    public void write(Buffer source, long byteCount) throws EOFException {
        Validator.checkNotNull(source, "source");
        if (this.errored) {
            // After an error, bytes are still consumed from source, so the caller's buffer
            // advances as if they had been written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            // The flag is set before the callback, so calls made from inside the callback are
            // already ignored.
            this.errored = true;
            this.exceptionCallback.invoke(e);
        }
    }

    @Override // o.SinkWrapper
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

    @Override // o.SinkWrapper
    public void close() {
        // After an error, close is skipped and the delegate is not closed here.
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
