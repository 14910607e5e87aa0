/*
 * Wraps a reactive source so that caller-supplied hooks run around each next, error and completion
 * event. Subscribing builds one HookObserver per downstream observer and hands it to the source.
 * The observer relays each event through its hook to the downstream and passes disposal back
 * upstream. A failing next or completion hook becomes an error for downstream, and a failing error
 * hook is merged with the original error. A failing after-terminate hook goes to the
 * undelivered-error reporter, because downstream has already terminated.
 */
package shared;

import io.reactivexport.internal.disposables.DisposableHelper;

/**
 * Runs the next, error and completion hooks on each event before passing it downstream, and the
 * after-terminate hook once downstream has seen the error or completion.
 */
public final class EventHookOperator extends UpstreamOperator {
    final EmptyMarker onAfterTerminate;
    final EmptyMarker onComplete;
    final ValueConsumer onError;
    final ValueConsumer onNext;

    public EventHookOperator(StreamSource source, ValueConsumer onNext, ValueConsumer onError, EmptyMarker onComplete, EmptyMarker onAfterTerminate) {
        super(source);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        this.source.subscribe(new HookObserver(observer, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
    }

    /**
     * Wraps the downstream observer and invokes the next, error and completion hooks before
     * forwarding, then the after-terminate hook after a terminal event.
     */
    static final class HookObserver implements StreamObserver, DisposableHandle {
        /**
         * Set once a terminal event is under way; later next and completion events are dropped,
         * and later errors are reported as undelivered.
         */
        boolean done;
        final StreamObserver downstream;
        final EmptyMarker onAfterTerminate;
        final EmptyMarker onComplete;
        final ValueConsumer onError;
        final ValueConsumer onNext;
        /**
         * Assigned in onSubscribe, and dispose and isDisposed read it, so they rely on onSubscribe
         * having run first.
         */
        DisposableHandle upstream;

        HookObserver(StreamObserver downstream, ValueConsumer onNext, ValueConsumer onError, EmptyMarker onComplete, EmptyMarker onAfterTerminate) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            // A throwing completion hook turns the completion into an error.
            try {
                this.onComplete.run();
            } catch (Throwable th) {
                // Fatal throwables escape here; any other one goes through onError, which still
                // accepts it because done has not been set yet.
                FatalErrors.rethrowIfFatal(th);
                onError(th);
                return;
            }
            // Marked done before downstream is told, so an event re-entering from downstream
            // during its onComplete is ignored.
            this.done = true;
            this.downstream.onComplete();
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th) {
                FatalErrors.rethrowIfFatal(th);
                UndeliveredErrors.report(th);
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                UndeliveredErrors.report(th);
                return;
            }
            // Set before the error hook runs, so the error can reach downstream at most once.
            this.done = true;
            try {
                this.onError.accept(th);
            } catch (Throwable th2) {
                FatalErrors.rethrowIfFatal(th2);
                // Downstream gets both failures together, e.g. an IOException from upstream plus
                // the hook's IllegalStateException arrive as one composite.
                th = new io.reactivexport.exceptions.CompositeException(th, th2);
            }
            this.downstream.onError(th);
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th3) {
                FatalErrors.rethrowIfFatal(th3);
                UndeliveredErrors.report(th3);
            }
        }

        @Override
        public void onNext(Object value) {
            if (this.done) {
                return;
            }
            try {
                this.onNext.accept(value);
            } catch (Throwable th) {
                FatalErrors.rethrowIfFatal(th);
                // The stream ends here with an error, so upstream is cancelled first to stop it
                // emitting further values.
                this.upstream.dispose();
                onError(th);
                return;
            }
            // Downstream receives the value only after the next hook has accepted it without
            // throwing.
            this.downstream.onNext(value);
        }

        @Override
        public void onSubscribe(DisposableHandle handle) {
            // validate accepts the handle only when it is non-null and no upstream was set before;
            // downstream gets this observer, so its disposal goes through the wrapper.
            if (DisposableHelper.validate(this.upstream, handle)) {
                this.upstream = handle;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
