package internal;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Maps the single success value through mapper. Errors and completion are forwarded unchanged.
 */
public final class MapSingle<T, R> extends UpstreamOperator<T, R> {
    MapperFunction<? super T, ? extends R> mapper;

    @Override
    protected void subscribeActual(ResultObserver<? super R> observer) {
        this.source.subscribe(new MapSingleObserver(observer, this.mapper));
    }

    public static final class MapSingleObserver<T, R> implements ResultObserver<T>, Disposable {
        final ResultObserver<? super R> downstream;
        final MapperFunction<? super T, ? extends R> mapper;
        Disposable upstream;

        public MapSingleObserver(ResultObserver<? super R> downstream, MapperFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override // o.Disposable
        public void dispose() {
            Disposable disposable = this.upstream;
            // Marks the observer disposed before disposing upstream, so isDisposed already reports
            // true while that call runs.
            this.upstream = DisposableHelper.DISPOSED;
            disposable.dispose();
        }

        @Override // o.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // internal.ResultObserver
        public void onSubscribe(Disposable disposable) {
            // Only the first subscription is stored and forwarded. validate refuses any later one.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // internal.ResultObserver
        public void onSuccess(T t) {
            Object result;
            try {
                // A null from the mapper becomes an onError instead of a null success.
                result = NullChecks.requireNonNull(this.mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable th) {
                // Fatal throwables are rethrown. Any other failure goes to onError, and no success
                // is emitted.
                ErrorChecks.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            // Kept outside the try so that an exception thrown by downstream is not reported back
            // to it as onError.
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
