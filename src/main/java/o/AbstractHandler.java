package o;

/** Base of o.HandlerBase; keeps the owner it was made with (may be null). */
abstract class AbstractHandler {
    protected final Object owner;

    protected AbstractHandler(Object owner) {
        this.owner = owner;
    }
}
