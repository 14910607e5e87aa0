/*
 * Launches jobs under a merged context and runs a block under a context combined with the
 * caller's. Each launcher combines `ob` with the given context through
 * `notifyAdd.InstrumentAction`. It then picks a lazy or an eager job from `start.isLazy()`, starts
 * it with the block, and returns it cast to the caller's result type. The overloads that take an
 * int `i` replace unwanted arguments with defaults before passing them on. The three-argument
 * `values` compares the merged context with the caller's and picks one of three ways to run the
 * block.
 */
package o;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

final class setDefaultComponent {
    public static OnRebindCallback valueOf(ObservableBoolean ob, addTextChangedListener listener, CoroutineStart start, callPoolingContainerOnRelease release, int i) {
        // Bit 1 of `i` swaps `listener` for the empty context, and bit 2 swaps `start` for
        // `DEFAULT`. For example, `i` = 3 replaces both, while `i` = 2 keeps `listener` and uses
        // `DEFAULT`.
        return getDefaultComponent.valueOf(ob, (i & 1) != 0 ? (addTextChangedListener) EmptyCoroutineContext.INSTANCE : listener, (i & 2) != 0 ? CoroutineStart.DEFAULT : start, release);
    }

    public static final OnRebindCallback InstrumentAction(ObservableBoolean ob, addTextChangedListener listener, CoroutineStart start, callPoolingContainerOnRelease<? super ObservableBoolean, ? super getSupportedActivities<? super getBottomFadingEdgeStrength>, ? extends Object> release) {
        addTextChangedListener listener2 = notifyAdd.InstrumentAction(ob, listener);
        // Only the lazy variant is built with the block. The eager variant gets the block only
        // through the start call on the next line.
        convertBrIdToString string = start.isLazy() ? new executeBindingsOn(listener2, release) : new setTo(listener2, true);
        // The job passes itself as the receiver, so the block runs inside the very object that is
        // returned.
        string.InstrumentAction(start, string, release);
        return (OnRebindCallback) string;
    }

    public static ObservableByte values(ObservableBoolean ob, addTextChangedListener listener, CoroutineStart start, callPoolingContainerOnRelease release, int i) {
        return getDefaultComponent.values(ob, (i & 1) != 0 ? (addTextChangedListener) EmptyCoroutineContext.INSTANCE : listener, (i & 2) != 0 ? CoroutineStart.DEFAULT : start, release);
    }

    public static final <T> ObservableByte<T> values(ObservableBoolean ob, addTextChangedListener listener, CoroutineStart start, callPoolingContainerOnRelease<? super ObservableBoolean, ? super getSupportedActivities<? super T>, ? extends Object> release) {
        addTextChangedListener listener2 = notifyAdd.InstrumentAction(ob, listener);
        convertBrIdToString string = start.isLazy() ? new findLastMatching(listener2, release) : new StartedDeferred(listener2, true);
        string.InstrumentAction(start, string, release);
        return (ObservableByte<T>) string;
    }

    public static final <T> Object values(addTextChangedListener listener, callPoolingContainerOnRelease<? super ObservableBoolean, ? super getSupportedActivities<? super T>, ? extends Object> release, getSupportedActivities<? super T> activities) {
        Object result;
        addTextChangedListener oldContext = activities.getContext();
        // The caller's own context is merged with `listener`. The result is compared by identity
        // below to choose the path.
        addTextChangedListener newContext = notifyAdd.valueOf(oldContext, listener);
        ViewDataBinding.$values(newContext);
        if (newContext == oldContext) {
            // Unchanged context: run the block in place.
            setDrawableBottom coroutine = new setDrawableBottom(newContext, activities);
            result = setShadowColor.valueOf(coroutine, coroutine, release);
        } else if (getVisibleVirtualViews.$values(newContext.get(recomputeProcessTextMenuItems.valueOf), oldContext.get(recomputeProcessTextMenuItems.valueOf))) {
            // Same dispatcher: run in place with the new context installed temporarily.
            hasPendingBindings coroutine2 = new hasPendingBindings(newContext, activities);
            // The previous value returned here must be restored in the `finally` block, even when
            // the block throws. Otherwise the temporary context would leak into later work on this
            // thread.
            Object oldValue = setDrawableTop.valueOf(newContext, null);
            try {
                result = setShadowColor.valueOf((setDrawableBottom) coroutine2, coroutine2, release);
            } finally {
                setDrawableTop.$values(newContext, oldValue);
            }
        } else {
            // Different dispatcher: start dispatched and wait for the result.
            ObservableFloat coroutine3 = new ObservableFloat(newContext, activities);
            setNumeric.valueOf(release, coroutine3, (getSupportedActivities) coroutine3, null, 4);
            // When the work has not finished yet, this can be the marker value checked next.
            result = coroutine3.getResult();
        }
        // The marker is still returned unchanged after `activities` has been passed to the helper.
        if (result == CoroutineIntrinsics.valueOf()) {
            TextViewOnReceiveContentListener$Api16Impl.valueOf(activities);
        }
        return result;
    }
}
