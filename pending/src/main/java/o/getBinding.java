/*
 * Runs a block as a coroutine-style task and returns its result to the caller. valueOf substitutes
 * an empty context when the mask says none was given, then hands off to
 * getDefaultComponent.InstrumentAction. values finds or creates an onItemRangeInserted for the
 * context. It then builds a bindToAddedViews around the context, the current thread and that
 * object, starts the block with CoroutineStart.DEFAULT and returns what ag$a yields.
 */
package o;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

final class getBinding {
    public static Object valueOf(addTextChangedListener context, callPoolingContainerOnRelease block, int mask) throws InterruptedException {
        // The lowest mask bit means no context was passed, so an empty one is used.
        if ((mask & 1) != 0) {
            context = (addTextChangedListener) EmptyCoroutineContext.INSTANCE;
        }
        return getDefaultComponent.InstrumentAction(context, block);
    }

    public static final <T> T values(addTextChangedListener context, callPoolingContainerOnRelease<? super ObservableBoolean, ? super getSupportedActivities<? super T>, ? extends Object> block) throws InterruptedException {
        Thread currentThread = Thread.currentThread();
        // Looks up the context element stored under recomputeProcessTextMenuItems.valueOf; when it
        // is absent, a new object from getLifecycleOwner.$values is added to the context.
        recomputeProcessTextMenuItems element = (recomputeProcessTextMenuItems) context.get(recomputeProcessTextMenuItems.valueOf);
        addTextChangedListener newContext;
        onItemRangeInserted newString;
        if (element == null) {
            getLifecycleOwner owner = getLifecycleOwner.valueOf;
            newString = getLifecycleOwner.$values();
            newContext = notifyAdd.InstrumentAction((ObservableBoolean) getListener.$values, context.plus((addTextChangedListener) newString));
        } else {
            onItemRangeInserted newString2;
            if (element instanceof onItemRangeInserted) {
                newString2 = (onItemRangeInserted) element;
            } else {
                newString2 = null;
            }
            // An existing element is reused only when it is an onItemRangeInserted and its ah$a
            // check returns true; otherwise getLifecycleOwner.Instrument supplies one, which is
            // not added to the context.
            if (newString2 == null || !newString2.ah$a()) {
                newString2 = null;
            }
            if (newString2 == null) {
                getLifecycleOwner owner = getLifecycleOwner.valueOf;
                newString2 = getLifecycleOwner.Instrument();
            }
            newContext = notifyAdd.InstrumentAction((ObservableBoolean) getListener.$values, context);
            newString = newString2;
        }
        bindToAddedViews views = new bindToAddedViews(newContext, currentThread, newString);
        views.InstrumentAction(CoroutineStart.DEFAULT, views, block);
        return (T) views.ag$a();
    }
}
