package core;

/**
 * Shared working state of the string decoder in core.AppStartupHelper; the caller holds the lock while it runs.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;

    private DecodeState() {
    }
}
