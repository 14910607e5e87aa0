package fonts;

import io.reactivex.rxjava3.disposables.RunnableDisposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;

public final class DisposableFactory {

    /**
     * Wraps a Runnable into a RunnableDisposable.
     *
     * @param runnable the runnable to wrap
     * @return the Disposable wrapping the action
     */
    public static Releasable fromRunnable(Runnable runnable) {
        // A null runnable fails here with NullPointerException before any disposable is built.
        Objects.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    /**
     * Returns the shared empty Disposable instance.
     * @return An empty Disposable instance.
     */
    public static Releasable empty() {
        // Every call returns the same shared instance.
        return EmptyDisposable.INSTANCE;
    }
}
