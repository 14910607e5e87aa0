package o;

/** Handler of a cancellation: invoke hands its argument to InstrumentAction as the cause (o/RemoveOnCancel). */
public abstract class DataBinderMapperImpl {
    public abstract Object invoke(Object obj);

    public abstract void InstrumentAction(Throwable th);
}
