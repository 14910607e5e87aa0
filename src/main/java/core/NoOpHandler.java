package core;

/**
 * Stands in wherever a Callbacks.Handler is required but no action is wanted.
 */
public final class NoOpHandler implements Callbacks.Handler {
    // Intentionally ignores every call.
    @Override
    public final void handle(Object target, HandlerContext context) {
    }
}
