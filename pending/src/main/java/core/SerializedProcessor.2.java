package core;

import io.reactivex.internal.util.NotificationLite;

/**
 * Serializes events into downstream so only one thread emits at a time. Other threads queue their
 * events for the emitting thread to deliver. emitting and queue are guarded by this monitor; done
 * is volatile so the fast-path checks can read it without locking.
 */
final class SerializedProcessor<T> extends FlowProcessor<T> {
    boolean emitting;
    volatile boolean done;
    LinkedArrayQueue<Object> queue;
    final FlowProcessor<T> downstream;

    SerializedProcessor(FlowProcessor<T> processor) {
        this.downstream = processor;
    }

    @Override
    protected void subscribeActual(FlowSubscriber<? super T> subscriber) {
        this.downstream.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(FlowSubscription subscription) {
        // i stays 1 when already done, and the subscription is then cancelled instead of
        // forwarded.
        int i = 1;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        // another thread is emitting: queue the event for it to deliver
                        LinkedArrayQueue<Object> pending = this.queue;
                        if (pending == null) {
                            pending = new LinkedArrayQueue<>(4);
                            this.queue = pending;
                        }
                        pending.add(NotificationLite.subscription(subscription));
                        return;
                    }
                    this.emitting = true;
                    i = 0;
                }
            }
        }
        if (i != 0) {
            subscription.cancel();
        } else {
            this.downstream.onSubscribe(subscription);
            // Delivers whatever other threads queued while this thread held the emitting flag.
            drainQueue();
        }
    }

    @Override
    public void onNext(T value) {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                } else if (this.emitting) {
                    LinkedArrayQueue<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new LinkedArrayQueue<>(4);
                        this.queue = pending;
                    }
                    pending.add(NotificationLite.next(value));
                    return;
                } else {
                    this.emitting = true;
                }
            }
        } else {
            return;
        }
        this.downstream.onNext(value);
        drainQueue();
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            ErrorPlugins.onError(error);
            return;
        }
        int i = 1;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    LinkedArrayQueue<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new LinkedArrayQueue<>(4);
                        this.queue = pending;
                    }
                    // The error goes in through setFirst, while every other event uses add.
                    pending.setFirst(NotificationLite.error(error));
                    return;
                }
                this.emitting = true;
                i = 0;
            }
        }
        // A racing second terminal call reaches ErrorPlugins, so downstream gets at most one
        // terminal event.
        if (i != 0) {
            ErrorPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.done = true;
                if (this.emitting) {
                    LinkedArrayQueue<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new LinkedArrayQueue<>(4);
                        this.queue = pending;
                    }
                    pending.add(NotificationLite.complete());
                    return;
                }
                this.emitting = true;
            }
            // No drainQueue after completion; done already makes later events return early.
            this.downstream.onComplete();
        }
    }

    /**
     * Takes the whole queue under the lock and delivers it outside the lock, so producers are
     * never blocked by downstream work. emitting is cleared only once a check under the lock finds
     * the queue empty.
     */
    void drainQueue() {
        while (true) {
            LinkedArrayQueue<Object> pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pending.accept(this.downstream);
        }
    }
}
