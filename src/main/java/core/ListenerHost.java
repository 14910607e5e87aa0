package core;

/** Holds listeners; its Handle names one (IndexedListener, KeyedListener). */
public final class ListenerHost {
    private ListenerHost() {
    }

    /** Names one listener of the host. */
    public interface Handle {
    }
}
