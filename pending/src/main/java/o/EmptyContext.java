package o;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Shared singleton whose scope carries an empty coroutine context.
 */
public final class EmptyContext implements ScopeOwner {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override // o.ScopeOwner
    public ScopeContext getCoroutineContext() {
        return (ScopeContext) EmptyCoroutineContext.INSTANCE;
    }
}
