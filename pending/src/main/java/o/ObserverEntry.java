package o;

/**
 * Wraps an observer with a disposable and a nesting depth; a child entry shares its parent's
 * observer and disposable.
 */
public class ObserverEntry {

    private final ResultObserver<? super LoadResult> observer;
    private final WindowInsetsControllerCompat$Impl30$1 disposable;
    private final int depth;
    private boolean claimed;

    ObserverEntry(ResultObserver<? super LoadResult> observer) {
        this.observer = observer;
        this.disposable = new SimpleDisposable();
        this.depth = 0;
    }

    /**
     * A child shares the parent's disposable, so disposing any entry in a chain disposes them all.
     * A null parent yields an entry whose callbacks are dropped.
     */
    ObserverEntry(ObserverEntry parent) {
        if (parent == null) {
            this.observer = null;
            this.disposable = new SimpleDisposable();
            this.depth = 0;
        } else {
            this.observer = parent.observer;
            this.disposable = parent.disposable;
            this.depth = parent.depth + 1;
        }
    }

    /**
     * Returns true only on the first call, and false on every call after that.
     */
    boolean claim() {
        if (this.claimed) {
            return false;
        }
        this.claimed = true;
        return true;
    }

    void onSuccess(LoadResult result) {
        if (this.observer != null) {
            this.observer.onSuccess(result);
        }
    }

    void onError(Throwable error) {
        if (this.observer != null) {
            this.observer.onError(error);
        }
    }

    WindowInsetsControllerCompat$Impl30$1 getDisposable() {
        return this.disposable;
    }

    int getDepth() {
        return this.depth;
    }

    static class SimpleDisposable implements WindowInsetsControllerCompat$Impl30$1 {
        /**
         * Volatile, so a dispose on one thread is seen by isDisposed on another.
         */
        private volatile boolean disposed;

        @Override
        public void dispose() {
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
