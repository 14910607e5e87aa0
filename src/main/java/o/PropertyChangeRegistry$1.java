package o;

/** Wraps a callback and says whether an error is accepted (o.ErrorRejectingCallback accepts none). */
public abstract class PropertyChangeRegistry$1 {
    protected final OnRebindCallback callback;

    public PropertyChangeRegistry$1(OnRebindCallback callback) {
        this.callback = callback;
    }

    public abstract boolean valueOf(Throwable error);
}
