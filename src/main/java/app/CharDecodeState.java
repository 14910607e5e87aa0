package app;

/**
 * Shared working state of the string decoder in app.ApiEndpoints; the caller holds the lock while it runs.
 */
public final class CharDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;

    private CharDecodeState() {
    }
}
