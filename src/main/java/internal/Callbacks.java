package internal;

/** Receivers of a value (internal.EmptyValueCallback drops it). */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Receiver {
        void receive(Object value);
    }
}
