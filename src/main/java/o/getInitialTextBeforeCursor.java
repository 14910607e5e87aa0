/*
 * Emitter-style callbacks: push items, an error or completion, attach a resource or cancel action,
 * and ask whether it is disposed.
 */
package o;
import io.reactivex.functions.Cancellable;
import io.reactivex.disposables.Disposable;

public interface getInitialTextBeforeCursor<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void setCancellable(Cancellable cancellable);

    void setDisposable(Disposable disposable);

    boolean tryOnError(Throwable th);

    boolean isDisposed();
}
