/*
 * Exceptional completion that marks a continuation as cancelled, with a one-shot flag that lets
 * only the first tryResume succeed.
 */
package o;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends kotlinx.coroutines.CompletedExceptionally {

    public CancelledContinuation(Continuation<?> continuation, Throwable th, boolean illegalStateEx) {
        // A null cause is replaced by a CancellationException whose message names the
        // continuation.
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, illegalStateEx);
    }

    // 0 until resumed, then 1; updated only through resumedUpdater
    private volatile int _resumed = 0;

    private static final AtomicIntegerFieldUpdater<CancelledContinuation> resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");

    public final boolean tryResume() {
        // This is an atomic swap from 0 to 1. It returns true for the first caller and false for
        // every later caller, across threads as well.
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
