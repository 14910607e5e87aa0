package o;

/** A cancellation handler that can also be invoked as a function of its cause (o.CancelFutureOnCancel). */
public abstract class event implements CancelHandler {
    public abstract Object invoke(Object cause);
}
