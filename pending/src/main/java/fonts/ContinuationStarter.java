/*
 * Runs a block that takes a continuation directly on the calling thread and reports its outcome.
 * The four start methods wrap the continuation through
 * TextViewOnReceiveContentListener$Api16Impl.$values, invoke the block (the context variants also
 * swap state in and out around the call), and resume the wrapper with a kotlin.Result unless the
 * block returned the marker from TextViewKt$addTextChangedListener$2.valueOf(). The two runScoped
 * methods resume nothing. They pass the block's outcome to setDrawableBottom.valueOf and return a
 * value or that marker to the caller, or throw a recorded cause. Every method catches any
 * Throwable from the block invocation itself.
 */
package fonts;

import kotlin.Result;

import kotlinx.coroutines.TimeoutCancellationException;
import o.Observable;
import o.TextViewKt$addTextChangedListener$2;
import o.TextViewKt$addTextChangedListener$textWatcher$1;
import o.TextViewOnReceiveContentListener$Api16Impl;
import o.addTextChangedListener;
import o.callPoolingContainerOnRelease;
import o.getColorFromResource;
import o.getCursorToStringConverter;
import o.getSupportedActivities;
import o.onPopulateNodeForVirtualView;
import o.onSecondaryPointerUp;
import o.removeRange;
import o.setBufferType;
import o.setDrawableBottom;
import o.setDrawableTop;

public final class ContinuationStarter {
    /**
     * Reports the outcome only through the wrapped continuation. A throw is resumed as a failure
     * built by onSecondaryPointerUp.$values, any value other than the marker is resumed as a
     * success, and the marker leaves the wrapper unresumed.
     */
    public static final <T> void start(
            getCursorToStringConverter<? super getSupportedActivities<? super T>, ? extends Object> function1,
            getSupportedActivities<? super T> continuation) {
        getSupportedActivities probeCompletion = TextViewOnReceiveContentListener$Api16Impl.$values(continuation);
        Object result;
        try {
            // The block receives probeCompletion, not the original continuation, and the cast back
            // to getCursorToStringConverter lets invoke be called on the raw type.
            result = ((getCursorToStringConverter) onPopulateNodeForVirtualView.valueOf(function1, 1)).invoke(probeCompletion);
        } catch (Throwable e) {
            Result.Companion companion3 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(onSecondaryPointerUp.$values(e)));
            // Returning here skips the marker check, so a throwing block resumes probeCompletion
            // once and only through the failure path.
            return;
        }
        // The comparison is by reference, so only the exact marker object suppresses resumption.
        if (result != TextViewKt$addTextChangedListener$2.valueOf()) {
            Result.Companion companion2 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Follows the same steps as start, except that the block takes obj first and the wrapped
     * continuation second.
     */
    public static final <R, T> void startWithReceiver(
            callPoolingContainerOnRelease<? super R, ? super getSupportedActivities<? super T>, ? extends Object> function2,
            R obj, getSupportedActivities<? super T> continuation) {
        getSupportedActivities probeCompletion = TextViewOnReceiveContentListener$Api16Impl.$values(continuation);
        Object result;
        try {
            result = ((callPoolingContainerOnRelease) onPopulateNodeForVirtualView.valueOf(function2, 2)).invoke(obj, probeCompletion);
        } catch (Throwable e) {
            Result.Companion companion3 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(onSecondaryPointerUp.$values(e)));
            return;
        }
        if (result != TextViewKt$addTextChangedListener$2.valueOf()) {
            Result.Companion companion2 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(result));
        }
    }

    // Runs the block with the continuation's context installed for the current thread.
    public static final <T> void startInContext(
            getCursorToStringConverter<? super getSupportedActivities<? super T>, ? extends Object> function1,
            getSupportedActivities<? super T> continuation) {
        getSupportedActivities probeCompletion = TextViewOnReceiveContentListener$Api16Impl.$values(continuation);
        Object result;
        try {
            // Reading the context and swapping its state sit inside the outer try, so a failure
            // here is also resumed as a failure and not thrown to the caller.
            addTextChangedListener context = continuation.getContext();
            Object previous = setDrawableTop.valueOf(context, null);
            try {
                result = ((getCursorToStringConverter) onPopulateNodeForVirtualView.valueOf(function1, 1)).invoke(probeCompletion);
            } finally {
                // The finally block runs before the outer catch, so the previous state is already
                // restored when a throwing block's failure is resumed.
                setDrawableTop.$values(context, previous);
            }
        } catch (Throwable e) {
            Result.Companion companion3 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(onSecondaryPointerUp.$values(e)));
            return;
        }
        if (result != TextViewKt$addTextChangedListener$2.valueOf()) {
            Result.Companion companion2 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(result));
        }
    }

    // Runs the block with the continuation's context installed for the current thread.
    public static final <R, T> void startInContextWithReceiver(
            callPoolingContainerOnRelease<? super R, ? super getSupportedActivities<? super T>, ? extends Object> function2,
            R obj, getSupportedActivities<? super T> continuation) {
        // Uses the receiver call of startWithReceiver with the same save, invoke and restore order
        // as startInContext.
        getSupportedActivities probeCompletion = TextViewOnReceiveContentListener$Api16Impl.$values(continuation);
        Object result;
        try {
            addTextChangedListener context = continuation.getContext();
            Object previous = setDrawableTop.valueOf(context, null);
            try {
                result = ((callPoolingContainerOnRelease) onPopulateNodeForVirtualView.valueOf(function2, 2)).invoke(obj, probeCompletion);
            } finally {
                setDrawableTop.$values(context, previous);
            }
        } catch (Throwable e) {
            Result.Companion companion3 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(onSecondaryPointerUp.$values(e)));
            return;
        }
        if (result != TextViewKt$addTextChangedListener$2.valueOf()) {
            Result.Companion companion2 = Result.Companion;
            probeCompletion.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Returns the marker if the block or valueOf signals it, throws the cause when valueOf yields
     * an Observable, and otherwise returns the value unwrapped by getColorFromResource.values.
     */
    public static final <T, R> Object runScoped(setDrawableBottom<? super T> scopedCoroutine, R receiver,
            callPoolingContainerOnRelease<? super R, ? super getSupportedActivities<? super T>, ? extends Object> function2) {
        Object result;
        try {
            result = ((callPoolingContainerOnRelease) onPopulateNodeForVirtualView.valueOf(function2, 2))
                    .invoke(receiver, (getSupportedActivities) scopedCoroutine);
        } catch (Throwable e) {
            // The exception is not rethrown here. It is wrapped in an Observable so that it goes
            // through scopedCoroutine.valueOf like a normal result.
            result = new Observable(e, false, 2);
        }
        if (result == TextViewKt$addTextChangedListener$2.valueOf()) {
            return TextViewKt$addTextChangedListener$2.valueOf();
        }
        Object afterResume = scopedCoroutine.valueOf(result);
        // When valueOf returns getColorFromResource.Instrument, the caller receives the same
        // marker as when the block itself returned it.
        if (afterResume == getColorFromResource.Instrument) {
            return TextViewKt$addTextChangedListener$2.valueOf();
        }
        if (afterResume instanceof Observable) {
            Throwable cause = ((Observable) afterResume).InstrumentAction;
            getSupportedActivities<? super T> uCont = scopedCoroutine.Instrument;
            // The cause passes through setBufferType.Instrument only when removeRange.Instrument()
            // is true and scopedCoroutine.Instrument is a
            // TextViewKt$addTextChangedListener$textWatcher$1; otherwise it is thrown as is.
            throw sneakyThrow(removeRange.Instrument() && (uCont instanceof TextViewKt$addTextChangedListener$textWatcher$1)
                    ? setBufferType.Instrument(cause, (TextViewKt$addTextChangedListener$textWatcher$1) uCont) : cause);
        }
        return getColorFromResource.values(afterResume);
    }

    /**
     * Matches runScoped up to the Observable check, after which a TimeoutCancellationException
     * gets separate handling.
     */
    public static final <T, R> Object runScopedUndispatched(setDrawableBottom<? super T> scopedCoroutine, R receiver,
            callPoolingContainerOnRelease<? super R, ? super getSupportedActivities<? super T>, ? extends Object> function2) {
        boolean shouldRethrow = false;
        Object result;
        try {
            result = ((callPoolingContainerOnRelease) onPopulateNodeForVirtualView.valueOf(function2, 2))
                    .invoke(receiver, (getSupportedActivities) scopedCoroutine);
        } catch (Throwable e) {
            result = new Observable(e, false, 2);
        }
        if (result == TextViewKt$addTextChangedListener$2.valueOf()) {
            return TextViewKt$addTextChangedListener$2.valueOf();
        }
        Object afterResume = scopedCoroutine.valueOf(result);
        if (afterResume == getColorFromResource.Instrument) {
            return TextViewKt$addTextChangedListener$2.valueOf();
        }
        if (afterResume instanceof Observable) {
            Observable completedExceptionally = (Observable) afterResume;
            Throwable cause = completedExceptionally.InstrumentAction;
            // A timeout raised for this very coroutine is not rethrown; the block's own result is returned instead.
            if (!(cause instanceof TimeoutCancellationException) || ((TimeoutCancellationException) cause).coroutine != scopedCoroutine) {
                // The coroutine check uses reference identity, so any other exception type, or a
                // timeout that carries another coroutine, sets shouldRethrow.
                shouldRethrow = true;
            }
            if (shouldRethrow) {
                Throwable cause2 = completedExceptionally.InstrumentAction;
                getSupportedActivities<? super T> uCont = scopedCoroutine.Instrument;
                throw sneakyThrow(removeRange.Instrument() && (uCont instanceof TextViewKt$addTextChangedListener$textWatcher$1)
                        ? setBufferType.Instrument(cause2, (TextViewKt$addTextChangedListener$textWatcher$1) uCont) : cause2);
            }
            // For this coroutine's own timeout, an exception from the block itself still wins
            // because result is checked here, not afterResume. For example, if the block threw
            // IllegalStateException and afterResume holds the timeout, the IllegalStateException
            // is thrown.
            if (result instanceof Observable) {
                Throwable cause3 = ((Observable) result).InstrumentAction;
                getSupportedActivities<? super T> uCont2 = scopedCoroutine.Instrument;
                throw sneakyThrow(removeRange.Instrument() && (uCont2 instanceof TextViewKt$addTextChangedListener$textWatcher$1)
                        ? setBufferType.Instrument(cause3, (TextViewKt$addTextChangedListener$textWatcher$1) uCont2) : cause3);
            }
            return result;
        }
        return getColorFromResource.values(afterResume);
    }

    // Rethrows any throwable as is, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes the cast unchecked, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), which the
        // compiler treats as ending the branch.
        throw (E) thrown;
    }
}
