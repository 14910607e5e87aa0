/*
 * Pairs a failure cause with a task context: fold, get, minusKey and plus are all forwarded
 * unchanged to the wrapped context. The cause is therefore reachable only through the public
 * field.
 */
package o;

public final class FailureContext implements TaskContext {
    /**
     * Read directly by callers; none of the forwarded operations look at it.
     */
    public final Throwable cause;
    private final TaskContext delegate;

    public FailureContext(Throwable failure, TaskContext context) {
        this.cause = failure;
        this.delegate = context;
    }

    @Override // o.TaskContext
    public <R> R fold(R initial, BinaryOperation<? super R, ? super TaskContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override // o.TaskContext
    public <E extends TaskContext.Element> E get(TaskContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override // o.TaskContext
    public TaskContext minusKey(TaskContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override // o.TaskContext
    public TaskContext plus(TaskContext context) {
        return this.delegate.plus(context);
    }
}
