/*
 * Forwards every signal to a wrapped processor, and subscribers attach straight to that processor.
 * Under this object's lock, the emitting flag lets one thread deliver at a time. Other threads
 * store their signal in the queue as a NotificationLite entry and return. The emitting thread then
 * calls drain, which replays those entries into the source. After onError or onComplete, the
 * volatile done flag stops further signals.
 */
package core;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Serializes the signals sent to a processor: a signal that arrives while another one is being
 * emitted is queued and replayed by the emitting thread.
 */
final class SerializedProcessor<T> extends FlowableProcessor<T> {
    /**
     * Receives all forwarded and replayed signals.
     */
    final FlowableProcessor<T> source;
    /**
     * Signals that wait for the emitting thread. The list is created lazily in chunks of 4 and is
     * null when nothing waits.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * True while a thread owns delivery; it is read and changed only while holding the lock.
     */
    boolean emitting;
    /**
     * Set once by onError or onComplete; it is volatile so the unlocked early checks see it.
     */
    volatile boolean done;

    SerializedProcessor(FlowableProcessor<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Stays true if the processor already terminated, so the subscription is cancelled rather
        // than forwarded.
        boolean doCancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> list = this.queue;
                        if (list == null) {
                            list = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = list;
                        }
                        // Replayed later by drain, which hands it to source.onSubscribe.
                        list.add(NotificationLite.subscription(subscription));
                        return;
                    }
                    this.emitting = true;
                    doCancel = false;
                }
            }
        }
        if (doCancel) {
            subscription.cancel();
        } else {
            this.source.onSubscribe(subscription);
            // Delivers anything other threads queued while this one was forwarding.
            drain();
        }
    }

    @Override
    public void onNext(T item) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> list = this.queue;
                if (list == null) {
                    list = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = list;
                }
                list.add(NotificationLite.next(item));
                return;
            }
            this.emitting = true;
        }
        this.source.onNext(item);
        drain();
    }

    @Override
    public void onError(Throwable throwable) {
        // Once terminated, a further error goes to the global handler instead of the source.
        if (this.done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        // Stays 0 if another thread terminated between the unlocked check and the lock.
        int n = 0;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> list = this.queue;
                    if (list == null) {
                        list = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = list;
                    }
                    // Written into the first queue slot, so the replay meets the error first and
                    // stops there.
                    list.setFirst(NotificationLite.error(throwable));
                    return;
                }
                this.emitting = true;
                n = 1;
            }
        }
        if (n == 0) {
            RxJavaPlugins.onError(throwable);
        } else {
            // No drain follows: emitting stays true, and done blocks every later signal.
            this.source.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> list = this.queue;
                if (list == null) {
                    list = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = list;
                }
                // Queued at the end, so items queued earlier are replayed before completion.
                list.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        this.source.onComplete();
    }

    // Replays queued signals until the queue is empty, then stops emitting.
    void drain() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> list;
            synchronized (this) {
                list = this.queue;
                if (list == null) {
                    this.emitting = false;
                    return;
                }
                // The queue is detached under the lock and replayed outside it, so producers can
                // keep filling a fresh list.
                this.queue = null;
            }
            // The replay stops early at a terminal entry; the loop repeats until no list is left,
            // and then it clears emitting.
            list.accept(this.source);
        }
    }
}
