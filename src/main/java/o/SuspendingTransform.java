/*
 * Declares one suspending method taking a FlowCollector of T and a continuation.
 */
package o;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingTransform<T> {
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
