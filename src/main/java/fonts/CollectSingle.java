/*
 * On each subscription a fresh container is taken from the supplier, and the source is subscribed
 * with a CollectSubscriber. That subscriber feeds every item into the container through the
 * collector and emits the container with onSuccess when the source completes. If the supplier
 * throws or returns null, the observer gets an empty disposable and the error, and the source is
 * never subscribed.
 */
package fonts;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Collect all values of a reactive source and emit the resulting container (such
 * as a collection) as a single item.
 *
 * @param <T> the source value type
 * @param <U> the container type
 */
public final class CollectSingle<T, U> extends Single<U> {

    final ObservableSource<T> source;

    final Callable<? extends U> supplier;

    final BiConsumer<? super U, ? super T> collector;

    public CollectSingle(ObservableSource<T> source, Callable<? extends U> supplier, BiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.supplier = supplier;
        this.collector = collector;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super U> observer) {
        U collection;
        try {
            // Calling the supplier per subscription keeps each observer's container separate.
            collection = ObjectHelper.requireNonNull(supplier.call(), "The initialSupplier returned a null value");
        } catch (Throwable ex) {
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(observer, collection, collector));
    }

    /**
     * Serves as the downstream's Disposable, so dispose and isDisposed go to upstream and work
     * only after onSubscribe has set it.
     */
    static final class CollectSubscriber<T, U> implements Observer<T>, Disposable {

        final SingleObserver<? super U> downstream;

        final BiConsumer<? super U, ? super T> collector;

        final U collection;

        Disposable upstream;

        /**
         * Set by the first terminal signal, after which items are dropped and errors no longer
         * reach downstream.
         */
        boolean done;

        CollectSubscriber(SingleObserver<? super U> downstream, U collection, BiConsumer<? super U, ? super T> collector) {
            this.downstream = downstream;
            this.collector = collector;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so upstream is set and downstream notified
            // only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                collector.accept(collection, t);
            } catch (Throwable ex) {
                // Upstream is disposed first so the source stops sending, and onError then sets
                // done so any items still arriving are ignored.
                upstream.dispose();
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable elem) {
            if (done) {
                // A terminated downstream can take no more signals, so late errors go to the
                // global handler.
                RxJavaPlugins.onError(elem);
                return;
            }
            done = true;
            downstream.onError(elem);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // The same container instance the collector filled is emitted.
            downstream.onSuccess(collection);
        }
    }
}
