package o;

/**
 * Callbacks for emitting items, an error or completion, and for attaching cancellation resources.
 */
public interface getInitialTextBeforeCursor<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void setCancellable(releasePermission cancellable);

    void setDisposable(InputConnectionCompat disposable);

    boolean tryOnError(Throwable th);

    boolean isDisposed();
}
