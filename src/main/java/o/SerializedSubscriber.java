/*
 * Wraps a Subscriber so that signals coming from several threads reach it one at a time, in
 * sequence. A thread that finds emitting false claims it under the lock and delivers directly.
 * Threads arriving meanwhile append their signal to queue and leave, and the emitting thread
 * drains queue after its own delivery. done stops delivery after a terminal event, and errors that
 * arrive too late go to RxJavaPlugins. request and cancel pass straight to upstream, so
 * onSubscribe must have run before either is called.
 */
package o;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    final boolean delayError;
    final Subscriber<? super T> downstream;
    boolean emitting;
    volatile boolean done;
    AppendOnlyLinkedArrayList<Object> queue;
    Subscription upstream;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a second subscription, so only the first one is stored and announced
        // downstream.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            if (t == null) {
                // A null item cancels upstream and is turned into a NullPointerException error
                // instead of reaching downstream.
                this.upstream.cancel();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            synchronized (this) {
                // done is checked again under the lock because another thread may have terminated
                // since the unlocked check.
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.next(t));
                    return;
                }
                this.emitting = true;
            }
            // Delivery happens outside the lock so other producers are not blocked while
            // downstream runs. drain then flushes whatever they queued in the meantime.
            this.downstream.onNext(t);
            drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError = false;
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else if (this.emitting) {
                // done is set at once so later signals are dropped, while the error itself waits
                // in the queue for the thread that is emitting.
                this.done = true;
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                Object error = NotificationLite.error(t);
                // With delayError the error goes behind the queued items. Otherwise setFirst puts
                // it in the first slot, so it is delivered before anything still queued.
                if (this.delayError) {
                    q.add(error);
                } else {
                    q.setFirst(error);
                }
                return;
            } else {
                this.done = true;
                this.emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = q;
                    }
                    q.add(NotificationLite.complete());
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    /**
     * Takes the whole queue under the lock and replays it outside the lock. emitting is cleared
     * only when the queue is found empty, so just one thread drains at a time. accept returns true
     * once it has delivered a terminal notification, which ends draining with emitting left set,
     * so nothing further is emitted.
     */
    void drain() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = this.queue;
                if (q != null) {
                    this.queue = null;
                } else {
                    this.emitting = false;
                    return;
                }
            }
            if (q.accept(this.downstream)) {
                return;
            }
        }
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }
}
