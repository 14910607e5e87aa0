/*
 * Callback set for a one-value source: a Disposable, a value, or an error.
 */
package o;
import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {
    void onError(final Throwable throwable);

    void onSubscribe(final Disposable token);

    void onSuccess(final T value);
}
