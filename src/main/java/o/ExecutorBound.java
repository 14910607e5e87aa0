package o;

import java.util.concurrent.Executor;

/** A value bound to an executor (o.ExecutorApplyFunction). */
public final class ExecutorBound {
    public final int value;
    public final Executor executor;

    ExecutorBound(int value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
