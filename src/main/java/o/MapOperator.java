/*
 * RxJava map operator: subscribing wraps the downstream observer in a MapSubscriber and subscribes
 * that to the upstream source, so each item passes through the mapper before reaching the
 * receiver. A null result from the mapper, or an exception it throws, ends the stream through
 * fail. Items can arrive either pushed through onNext or pulled through poll when operator fusion
 * is active.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class MapOperator extends UpstreamOperator {
    final Function mapper;

    public MapOperator(ObservableSource upstreamSource, Function mapperFunction) {
        super(upstreamSource);
        this.mapper = mapperFunction;
    }

    @Override
    public void subscribeActual(Observer receiver) {
        this.source.subscribe(new MapSubscriber(receiver, this.mapper));
    }

    static final class MapSubscriber extends BasicFuseableObserver {
        final Function mapper;

        MapSubscriber(Observer receiver, Function mapperFunction) {
            super(receiver);
            this.mapper = mapperFunction;
        }

        @Override
        public void onNext(Object obj) {
            if (this.done) {
                return;
            }
            // In fused mode the downstream pulls values itself through poll, so onNext only
            // signals with null and does no mapping.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                mapped = ObjectHelper.requireNonNull(this.mapper.apply(obj), "The mapper function returned a null value.");
            } catch (Throwable th) {
                fail(th);
                return;
            }
            this.downstream.onNext(mapped);
        }

        @Override
        public Object poll() throws Exception {
            // In fused mode the mapping happens here, on the value pulled from the upstream queue;
            // an empty queue yields null without calling the mapper.
            Object obj = this.qd.poll();
            if (obj != null) {
                return ObjectHelper.requireNonNull(this.mapper.apply(obj), "The mapper function returned a null value.");
            }
            return null;
        }

        @Override
        public int requestFusion(int i) {
            // Forwards the fusion request to the upstream queue unless the BOUNDARY flag is set,
            // in which case fusion is refused; the granted mode becomes sourceMode.
            return transitiveBoundaryFusion(i);
        }
    }
}
