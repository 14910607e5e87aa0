/*
 * Singleton ExecutionContext with no elements: a lookup finds nothing, a fold returns its start
 * value unchanged, and adding another context yields that context, so it acts as the identity for
 * plus.
 */
package o;

public final class EmptyContextElement implements ExecutionContext {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    private EmptyContextElement() {
    }

    @Override
    public ExecutionContext get(ExecutionContext.Key<?> key) {
        NullChecks.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, FoldOperation<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        NullChecks.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        NullChecks.checkNotNullParameter(context, "context");
        // Nothing needs merging, so empty plus c is c itself.
        return context;
    }
}
