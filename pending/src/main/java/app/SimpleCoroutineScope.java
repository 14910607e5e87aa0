package app;

/**
 * Holds one context fixed at construction; the field is final, so it is never replaced.
 */
public final class SimpleCoroutineScope implements ContextOwner {
    private final ExecutionContext coroutineContext;

    public SimpleCoroutineScope(ExecutionContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
