/*
 * Lets a job's completion interrupt the thread that created this object, with an atomic _state
 * picking a single winner between interruption and a normal resume. awaitResult registers this
 * object as a completion handler on callback; invoke, run by that handler, calls cancel, which
 * moves state 0 to 2, interrupts the captured thread, then publishes 3. resume moves 0 to 1 and
 * disposes the registration, or, once interruption has finished (3), clears the interrupt flag.
 * Construct it on the thread that is to be interrupted, since that thread is captured at
 * construction.
 */
package o;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;

final class SuspendResultHolder implements UnaryFunction {
    private final JobHandle callback;
    /**
     * Captured when the object is built, not when awaitResult runs.
     */
    private final Thread thread = Thread.currentThread();
    private HandlerRegistration handle;
    private volatile int _state = 0;
    private static final AtomicIntegerFieldUpdater STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SuspendResultHolder.class, "_state");

    public SuspendResultHolder(JobHandle callback) {
        this.callback = callback;
    }

    public Object invoke(Object obj) {
        cancel();
        return UnitResult.INSTANCE;
    }

    public final void awaitResult() {
        this.handle = callback.addCompletionHandler(true, true, (UnaryFunction) this);
        while (true) {
            int i = _state;
            if (i != 0) {
                if (i == 2 || i == 3) {
                    return;
                }
                illegalState(i);
                throw new KotlinNothingValueException();
            } else if (STATE_UPDATER.compareAndSet(this, i, 0)) {
                return;
            }
        }
    }

    public final void resume() {
        while (true) {
            int i = _state;
            if (i == 0) {
                if (STATE_UPDATER.compareAndSet(this, i, 1)) {
                    HandlerRegistration registration = this.handle;
                    if (registration != null) {
                        registration.dispose();
                        return;
                    }
                    return;
                }
            } else if (i != 2) {
                if (i == 3) {
                    // Clears the current thread's interrupt status that cancel set.
                    Thread.interrupted();
                    return;
                }
                illegalState(i);
                throw new KotlinNothingValueException();
            }
        }
    }

    public void cancel() {
        while (true) {
            int i = _state;
            if (i != 0) {
                if (i == 1 || i == 2 || i == 3) {
                    return;
                }
                illegalState(i);
                throw new KotlinNothingValueException();
            } else if (STATE_UPDATER.compareAndSet(this, i, 2)) {
                // The interrupt comes before publishing 3, so resume, spinning on 2, clears the
                // flag only after it has been set.
                this.thread.interrupt();
                this._state = 3;
                return;
            }
        }
    }

    private static Void illegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }
}
