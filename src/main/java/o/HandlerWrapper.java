/*
 * Registers a handler with the superclass under its runtime class, then hands the same instance
 * back from handler().
 */
package o;

final class HandlerWrapper extends HandlerBinding {
    private final EventHandler handler;

    HandlerWrapper(BindingOwner owner, BindingConfig config, String name, EventHandler handler) {
        super(owner, config, name, handler.getClass());
        this.handler = handler;
    }

    @Override
    public EventHandler handler() {
        return this.handler;
    }
}
