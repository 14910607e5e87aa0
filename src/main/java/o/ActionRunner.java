/*
 * Declares one generic operation that takes a select instance, a parameter and a suspending
 * callback, returning nothing.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectInstance;

public interface ActionRunner<P, Q>
{
    <R> void run(SelectInstance<? super R> iObserver, P p, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> function2$FullState);
}
