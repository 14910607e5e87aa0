package o;

/** A cancellation handler that can also be invoked as a function of its cause (o.InverseBindingAdapter). */
public abstract class CancelHandlerBase implements CancelHandler {
    public abstract Object invoke(Object cause);
}
