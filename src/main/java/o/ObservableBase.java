package o;

/**
 * Adds one abstract hook whose observer receives ResourceHandle values, not T.
 */
public abstract class ObservableBase<T> extends StreamSource<T> {
    public abstract void subscribeActual(StreamObserver<? super ResourceHandle> observer);
}
