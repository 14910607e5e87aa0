/*
 * Turns each upstream item into an Iterable and emits its elements downstream one by one, in
 * iteration order, before the next upstream item is handled. subscribeActual wraps the downstream
 * observer in FlatMapIterableObserver and subscribes that observer to the source. The observer
 * marks termination by replacing upstream with DISPOSED. After that, later items and completions
 * do nothing, and late errors go to the global RxJavaPlugins handler.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Iterator;

public final class FlatMapIterableObservable<T, R> extends UpstreamOperator<T, R> {
    final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public FlatMapIterableObservable(ObservableSource<T> source, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override // o.StreamObservable
    protected void subscribeActual(Observer<? super R> observer) {
        this.source.subscribe(new FlatMapIterableObserver<>(observer, this.mapper));
    }

    static final class FlatMapIterableObserver<T, R> implements Observer<T>, Disposable {
        Disposable upstream;
        final Observer<? super R> downstream;
        final Function<? super T, ? extends Iterable<? extends R>> mapper;

        FlatMapIterableObserver(Observer<? super R> observer, Function<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override // o.StreamObserver
        public void onSubscribe(Disposable disposable) {
            // validate keeps the first disposable and rejects a second subscription.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // o.StreamObserver
        public void onNext(T t) {
            // Items that arrive after termination or disposal are dropped.
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            Iterator<? extends R> it;
            try {
                // If the mapper, hasNext or next fails, or next returns a null element, upstream
                // is disposed and the stream ends with that error. throwIfFatal rethrows fatal
                // errors instead of delivering them. An empty Iterable emits nothing and simply
                // returns.
                it = this.mapper.apply(t).iterator();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.dispose();
                onError(th);
                return;
            }
            Observer<? super R> observer = this.downstream;
            while (true) {
                boolean hasNext;
                try {
                    hasNext = it.hasNext();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                if (!hasNext) {
                    return;
                }
                Object value;
                try {
                    value = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                observer.onNext((R) value);
            }
        }

        @Override // o.StreamObserver
        public void onError(Throwable th) {
            // A second error, or one that arrives after disposal, cannot go downstream and is
            // passed to RxJavaPlugins.onError instead.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override // o.StreamObserver
        public void onComplete() {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override // o.StreamDisposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // o.StreamDisposable
        public void dispose() {
            // After disposing, upstream is set to DISPOSED, so isDisposed reports true through
            // that constant and later onNext calls are dropped.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }
    }
}
