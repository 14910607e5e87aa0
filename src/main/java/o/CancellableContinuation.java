package o;

/** Something cancellable that takes handlers to run when it is cancelled (o.FutureCancellation). */
public interface CancellableContinuation<T> {
    void addCancelHandler(CancelHandler handler);
}
