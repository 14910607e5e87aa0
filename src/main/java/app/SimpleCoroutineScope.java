/*
 * Adapts a given coroutine context into a CoroutineScope so coroutines can be launched in it;
 * toString shows that context, and nothing else is stored.
 */
package app;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SimpleCoroutineScope implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public SimpleCoroutineScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
