package o;

/** Holds the listener types of dialog events. */
public final class EventListeners {
    private EventListeners() {
    }

    /** Told of an event of the dialog that a builder made. */
    public interface EventListener2 {
        void onEvent(DialogBuilder builder);
    }
}
