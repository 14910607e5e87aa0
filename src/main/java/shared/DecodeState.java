package shared;

/**
 * Shared working state of the string decoder in shared.RequestHeaders; the caller holds the lock while it runs.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;

    private DecodeState() {
    }
}
