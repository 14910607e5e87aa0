package o;
import io.reactivex.disposables.Disposable;

/**
 * Receives push-based notifications.
 */
public interface Observer {

    /**
     * Called once the {@link Observer} has been associated with a source.
     *
     * @param disposable the {@code Disposable} that allows disposing the sequence
     */
    void onSubscribe(Disposable disposable);

    /**
     * Called once the upstream sequence has completed.
     */
    void onComplete();

    /**
     * Called with the failure that ended the upstream sequence.
     */
    void onError(Throwable error);
}
