/*
 * Callbacks through which a source hands over its subscription handle, each item, an error and
 * completion.
 */
package o;
import io.reactivex.disposables.Disposable;

public interface ItemObserver {
    void onSubscribe(Disposable disposable);

    void onError(Throwable error);

    void onComplete();

    void onNext(Object item);
}
