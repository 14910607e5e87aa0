/*
 * Untyped BiFunction that unboxes its first argument to int, casts the second to Executor, and
 * returns ExecutorBoundFactory.Companion.create's result.
 */
package o;

import java.util.concurrent.Executor;
import java.util.function.BiFunction;

public final class ExecutorApplyFunction implements BiFunction
{
    @Override
    public final Object apply(final Object o, final Object o2) {
        return (ExecutorBound) (Object) ExecutorBoundFactory.Companion.create((int)o, (Executor)o2);
    }
}
