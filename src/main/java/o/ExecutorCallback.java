package o;

import java.util.concurrent.Executor;

/** A callback whose result is handled on an executor (o.ExecutingCallback). */
public abstract class ExecutorCallback<TResult> {
    protected final Executor executor;

    protected ExecutorCallback(Executor executor) {
        this.executor = executor;
    }

    abstract void onResult(TResult result);
}
