/*
 * Wraps an Observer so that signals arriving from several threads reach it one at a time. A
 * synchronized block elects one emitting thread. Other threads append their signal to a shared
 * queue as a NotificationLite entry, and the emitter drains that queue after each onNext until it
 * finds it empty. The done flag, set by the first terminal signal, turns later signals into
 * no-ops, and late errors go to RxJavaPlugins.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    /**
     * True while one thread owns delivery to downstream; read and written only under this object's
     * lock.
     */
    boolean emitting;
    final boolean delayError;
    /**
     * Volatile so that the unlocked pre-checks in onNext, onError and onComplete see a terminal
     * signal that another thread set under the lock.
     */
    volatile boolean done;
    /**
     * Created lazily with chunks of 4; drainLoop takes the whole list and nulls this field.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    Disposable upstream;

    public SerializedObserver(Observer<? super T> observer) {
        this(observer, false);
    }

    public SerializedObserver(Observer<? super T> observer, boolean z) {
        this.downstream = observer;
        this.delayError = z;
    }

    @Override // o.Observer
    public void onSubscribe(Disposable disposable) {
        // validate rejects a second upstream and keeps the first, so downstream gets onSubscribe
        // only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // o.Disposable
    public void dispose() {
        this.upstream.dispose();
    }

    @Override // o.Disposable
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // o.Observer
    public void onNext(T t) {
        if (!this.done) {
            // A null item disposes upstream and is turned into a NullPointerException sent through
            // onError.
            if (t == null) {
                this.upstream.dispose();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            synchronized (this) {
                // Checked again under the lock, because another thread may have terminated between
                // the unlocked check and here.
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> notificationQueue = this.queue;
                    if (notificationQueue == null) {
                        notificationQueue = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = notificationQueue;
                    }
                    notificationQueue.add(NotificationLite.next(t));
                    return;
                }
                this.emitting = true;
            }
            // Delivered outside the lock; items that other threads queue meanwhile are emitted by
            // the drainLoop call that follows.
            this.downstream.onNext(t);
            drainLoop();
        }
    }

    @Override // o.Observer
    public void onError(Throwable th) {
        boolean z;
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        synchronized (this) {
            if (this.done) {
                z = true;
            } else if (this.emitting) {
                this.done = true;
                AppendOnlyLinkedArrayList<Object> notificationQueue = this.queue;
                if (notificationQueue == null) {
                    notificationQueue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = notificationQueue;
                }
                Object error = NotificationLite.error(th);
                // With delayError the error waits behind the queued items. Otherwise setFirst
                // overwrites the queue's first slot, so the drain meets the error first and stops
                // there. For example, [next a, next b] becomes [error, next b], and only the error
                // is delivered.
                if (this.delayError) {
                    notificationQueue.add(error);
                } else {
                    notificationQueue.setFirst(error);
                }
                return;
            } else {
                this.done = true;
                this.emitting = true;
                z = false;
            }
        }
        // z is true only when a terminal signal was already accepted, so the error has nowhere to
        // go but the global hook.
        if (z) {
            RxJavaPlugins.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override // o.Observer
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> notificationQueue = this.queue;
                    if (notificationQueue == null) {
                        notificationQueue = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = notificationQueue;
                    }
                    notificationQueue.add(NotificationLite.complete());
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    void drainLoop() {
        AppendOnlyLinkedArrayList<Object> notificationQueue;
        while (true) {
            // The whole queue is taken under the lock and delivered outside it, so other threads
            // can keep queuing. emitting is cleared only when the queue is found empty, so no
            // queued signal is left behind.
            synchronized (this) {
                notificationQueue = this.queue;
                if (notificationQueue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // accept returns true after delivering a terminal notification; the loop ends with
            // emitting still set, so nothing more reaches downstream.
            if (notificationQueue.accept(this.downstream)) {
                return;
            }
        }
    }
}
