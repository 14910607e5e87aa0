/*
 * Turns an EitherSource, which sends values of two types F and S, into a single EventStream of
 * Object, and back again. SubscriberImpl passes first-type values through unchanged and boxes
 * second-type values in Wrapper. It also holds at most one value while there is no demand, and
 * delays a terminal signal until that value is delivered. The static wrap method and the
 * BaseObserver subclasses do the reverse for an EitherSubscriber: they unbox Wrapper values to
 * onNextSecond and send the rest to onNext or tryOnNext.
 */
package app;

import java.util.concurrent.atomic.AtomicLong;

class EitherStream<F, S> extends EventStream<Object> {

    private final EitherSource<F, S> source;

    EitherStream(EitherSource<F, S> source) {
        this.source = source;
    }

    @Override protected void subscribeActual(StreamSubscriber<? super Object> s) {
        // Each subscription gets its own SubscriberImpl, so the held value and demand counter are
        // never shared between subscribers.
        source.subscribe(new SubscriberImpl<F, S>(s));
    }

    /** Marks a value of the second type inside the shared stream. */
    static class Wrapper {
        final Object value;

        Wrapper(Object value) {
            this.value = value;
        }
    }

    @SuppressWarnings("unchecked")
    static <F, S> void wrap(EventStream<Object> stream, EitherSubscriber<? super F, ? super S> observer) {
        // Conditional subscribers get PredicateObserver, so their tryOnNext result decides whether
        // a replacement item is requested. Other subscribers get ForwardObserver.
        if(observer instanceof ConditionalEitherSubscriber)
            stream.subscribe(new BaseObserver.PredicateObserver<F, S>((ConditionalEitherSubscriber<F, S>) observer));
        else
            stream.subscribe(new BaseObserver.ForwardObserver<F, S>(observer));
    }

    static class SubscriberImpl<F, S> implements EitherSourceSubscriber<F, S>, StreamSubscription {

        /**
         * Stored in terminal to mean completion, as opposed to a Throwable, which means error.
         */
        private static final Object COMPLETE = new Object();

        private final StreamSubscriber<? super Object> downstream;
        private StreamSubscription mUpstream;

        private final AtomicLong requested = new AtomicLong();

        /**
         * A non-null value means one item is waiting for demand. Terminal signals check it to
         * decide whether to wait.
         */
        private Object value;
        private Object terminal;

        SubscriberImpl(StreamSubscriber<? super Object> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            this.mUpstream = s;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNextSecond(S value) {
            emit(new Wrapper(value));
        }

        @Override
        public void onNext(F value) {
            emit(value);
        }

        private void emit(Object value) {
            // The count is read again inside the lock so that the choice between holding and
            // emitting is made under the same monitor that request uses to replay.
            if(requested.get() == 0) {
                synchronized(this) {
                    if(requested.get() == 0) {
                        // nothing requested yet: keep the value until request() replays it
                        this.value = value;
                        return;
                    }
                }
            }
            // One unit of demand is used up before the value goes downstream.
            RequestCounter.produced(requested, 1);
            downstream.onNext(value);
        }

        @Override
        public void onComplete() {
            synchronized(this) {
                // If a value is still held, completion is stored and sent only after request
                // replays that value. Otherwise it is forwarded at once.
                if(value != null)
                    terminal = COMPLETE;
                else
                    downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            synchronized(this) {
                // Same deferral as onComplete: the error waits behind a held value.
                if(value != null)
                    terminal = e;
                else {
                    downstream.onError(e);
                }
            }
        }

        @Override
        public void request(long n) {
            // A request for zero or fewer items is ignored.
            if(n > 0) {
                // When the add returns 0, the held value is replayed under the lock before
                // anything is asked of upstream.
                if(RequestCounter.add(requested, n) == 0) {
                    synchronized(this) {
                        Object pending = value;
                        if(pending != null) {
                            value = null;
                            RequestCounter.produced(requested, 1);
                            downstream.onNext(pending);
                            // The replayed item uses up one unit of the new demand. For example,
                            // request(3) with a held value delivers it and then asks upstream for
                            // 2.
                            n--;
                            if(terminal != null) {
                                Object term = terminal;
                                terminal = null;
                                if(term instanceof Throwable)
                                    downstream.onError((Throwable) term);
                                else
                                    downstream.onComplete();
                                // After a deferred terminal signal is delivered, nothing more is
                                // requested upstream.
                                return;
                            }
                        }
                        if(n > 0)
                            mUpstream.request(n);
                        return;
                    }
                }
                // Nonzero return from add: the full amount goes straight upstream.
                mUpstream.request(n);
            }
        }

        @Override
        public void cancel() {
            mUpstream.cancel();
        }
    }

    /** Abstract implementation for a downstream Observer. */
    abstract static class BaseObserver<F, S, T extends EitherSubscriber<? super F, ? super S>>
            implements ConditionalStreamSubscriber<Object>, StreamSubscription {

        /**
         * Either a plain or a conditional EitherSubscriber; the subclass fixes which one.
         */
        final T downstream;
        private StreamSubscription upstream;

        BaseObserver(T downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            // A false result means the item did not count against downstream demand, so one more
            // is requested to replace it.
            if(!tryOnNext(value))
                upstream.request(1);
        }

        abstract boolean testValue(F value);

        @SuppressWarnings("unchecked")
        @Override
        public boolean tryOnNext(Object value) {
            // Wrapper values are unboxed and sent to onNextSecond. They always return false, so
            // each one is followed by a fresh request(1) in onNext.
            if(value instanceof EitherStream.Wrapper) {
                downstream.onNextSecond(
                        (S) ((EitherStream.Wrapper) value).value);
                return false;
            }

            return testValue((F) value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        static class PredicateObserver<F, S> extends BaseObserver<F, S, ConditionalEitherSubscriber<? super F, ? super S>> {

            PredicateObserver(ConditionalEitherSubscriber<? super F, ? super S> downstream) {
                super(downstream);
            }

            @Override
            boolean testValue(F value) {
                // Lets the subscriber's own tryOnNext decide whether the item consumed demand.
                return downstream.tryOnNext(value);
            }
        }

        static class ForwardObserver<F, S> extends BaseObserver<F, S, EitherSubscriber<? super F, ? super S>> {

            ForwardObserver(EitherSubscriber<? super F, ? super S> downstream) {
                super(downstream);
            }

            @Override
            boolean testValue(F value) {
                downstream.onNext(value);
                // A plain subscriber always consumes demand, so no replacement is requested.
                return true;
            }
        }

    }
}
