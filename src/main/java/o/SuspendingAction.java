/*
 * Takes a value either by a plain call or by a suspending call given a continuation.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingAction {
    void accept(Object value);

    Object acceptSuspending(Object value, Continuation<? super Unit> continuation);
}
