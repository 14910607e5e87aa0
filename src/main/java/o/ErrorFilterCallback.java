package o;

/** Wraps a callback and says whether an error is accepted (o.ErrorRejectingCallback accepts none). */
public abstract class ErrorFilterCallback {
    protected final OnRebindCallback callback;

    public ErrorFilterCallback(OnRebindCallback callback) {
        this.callback = callback;
    }

    public abstract boolean acceptsError(Throwable error);
}
