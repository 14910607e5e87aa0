package o;

/** Something cancellable that takes handlers to run when it is cancelled (o.FutureCancellation). */
public interface InverseBindingMethods<T> {
    void addCancelHandler(CancelHandler handler);
}
