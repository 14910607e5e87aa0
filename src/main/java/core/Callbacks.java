package core;

/** The listener and handler types of the core callbacks (IndexedListener, KeyedListener, NoOpHandler). */
public final class Callbacks {
    private Callbacks() {
    }

    /** Takes a value. */
    public interface Listener {
        void onValue(Object value);
    }

    /** Handles a target in a context. */
    public interface Handler {
        void handle(Object target, HandlerContext context);
    }
}
