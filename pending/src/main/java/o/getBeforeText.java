/*
 * Maps the single success value of an upstream source through a function before handing it
 * downstream. Subscribing wraps the downstream observer in MapObserver and subscribes that to the
 * inherited upstream. MapObserver hands itself downstream as the disposable, transforms success
 * values, and forwards errors and completion unchanged.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

public final class getBeforeText<T, R> extends setMaxScrollY<T, R> {
    getColumnSpan<? super T, ? extends R> mapper;

    public getBeforeText(getColumnSpan<? super T, ? extends R> mapper) {
        this.mapper = mapper;
    }

    @Override
    protected void Instrument(setMovementGranularities<? super R> observer) {
        // Each subscription gets its own MapObserver, so subscribers share no state.
        this.values.$values(new MapObserver(observer, this.mapper));
    }

    public static final class MapObserver<T, R> implements setMovementGranularities<T>, perform {
        final setMovementGranularities<? super R> downstream;
        final getColumnSpan<? super T, ? extends R> mapper;
        perform upstream;

        public MapObserver(setMovementGranularities<? super R> downstream, getColumnSpan<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            // The old upstream is read before the field becomes DISPOSED, so the real upstream is
            // still disposed and isDisposed reports true from then on.
            perform perform = this.upstream;
            this.upstream = DisposableHelper.DISPOSED;
            perform.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(perform perform) {
            // DisposableHelper.validate refuses a second subscription while upstream is already
            // set, keeping the first.
            if (DisposableHelper.validate(this.upstream, perform)) {
                this.upstream = perform;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            Object result;
            try {
                // A mapper that throws or returns null ends the stream with onError instead of
                // onSuccess; the throwable first goes to createReplacementAction.$values.
                result = Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable th) {
                createReplacementAction.$values(th);
                this.downstream.onError(th);
                return;
            }
            this.downstream.onSuccess((R) result);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
