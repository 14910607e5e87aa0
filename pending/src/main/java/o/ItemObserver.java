package o;

/**
 * Receives a disposable handle, items, an error, or completion.
 */
public interface ItemObserver {
    void onSubscribe(onStartLoading disposable);

    void onError(Throwable error);

    void onComplete();

    void onNext(Object item);
}
