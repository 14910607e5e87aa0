package o;

/** Binds a named event handler of a class to its owner (o.HandlerWrapper). */
abstract class HandlerBinding {
    protected final BindingOwner owner;
    protected final BindingConfig config;
    protected final String name;
    protected final Class<?> handlerClass;

    HandlerBinding(BindingOwner owner, BindingConfig config, String name, Class<?> handlerClass) {
        this.owner = owner;
        this.config = config;
        this.name = name;
        this.handlerClass = handlerClass;
    }

    public abstract EventHandler handler();
}
