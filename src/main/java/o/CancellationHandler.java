package o;

/** Handler of a cancellation: invoke hands its argument to onCancel as the cause (o/RemoveOnCancel). */
public abstract class CancellationHandler {
    public abstract Object invoke(Object obj);

    public abstract void onCancel(Throwable th);
}
