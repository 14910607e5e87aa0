/*
 * Maybe operator that maps a success value. subscribeActual subscribes a MapSingleObserver to the
 * upstream source. The observer applies the mapper to the one success value and passes the result
 * downstream, while errors and completion pass through unchanged. Downstream receives the observer
 * itself as its Disposable, so dispose and isDisposed act on the stored upstream.
 */
package internal;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

public final class MapSingle<T, R> extends UpstreamOperator<T, R> {
    Function<? super T, ? extends R> mapper;

    public MapSingle(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        this.source.subscribe(new MapSingleObserver(observer, this.mapper));
    }

    public static final class MapSingleObserver<T, R> implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super R> downstream;
        final Function<? super T, ? extends R> mapper;
        Disposable upstream;

        public MapSingleObserver(MaybeObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override // o.Disposable
        public void dispose() {
            Disposable disposable = this.upstream;
            // upstream is set to DISPOSED before the old one is disposed, so isDisposed reports
            // true from then on.
            this.upstream = DisposableHelper.DISPOSED;
            disposable.dispose();
        }

        @Override // o.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // internal.ResultObserver
        public void onSubscribe(Disposable disposable) {
            // validate accepts only the first subscription while upstream is still null; a second
            // onSubscribe is rejected and never reaches downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // internal.ResultObserver
        public void onSuccess(T t) {
            Object result;
            try {
                // A null from the mapper becomes a NullPointerException with this message, which
                // then goes to onError like any mapper failure.
                result = ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable th) {
                // Fatal errors are rethrown; any other error is sent to onError, and the return
                // skips onSuccess, so downstream gets only one signal.
                Exceptions.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            this.downstream.onSuccess((R) result);
        }

        @Override // internal.ResultObserver
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // internal.ResultObserver
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
