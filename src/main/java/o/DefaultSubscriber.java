package o;

import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class DefaultSubscriber<T> implements Subscriber<T> {
    Subscription upstream;

    @Override
    public final void onSubscribe(Subscription s) {
        // Only when setOnce accepts s is it stored and the default request sent. Otherwise the
        // existing upstream is kept.
        if (EndConsumerHelper.validate(upstream, s, getClass())) {
            upstream = s;
            requestDefault();
        }
    }

    /** Request the specified amount of elements from upstream. */
    protected final void requestN(long n) {
        Subscription s = upstream;
        // A request made before subscription is dropped, not queued.
        if (s != null) { s.request(n); }
    }

    /**
     * Called once subscribed; requests an unbounded amount from upstream.
     */
    protected void requestDefault() { requestN(Long.MAX_VALUE); }
}
