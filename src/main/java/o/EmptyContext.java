/*
 * Singleton coroutine scope whose context is the empty coroutine context, so it carries no job or
 * dispatcher of its own.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyContext implements CoroutineScope {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override // o.ScopeOwner
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) EmptyCoroutineContext.INSTANCE;
    }
}
