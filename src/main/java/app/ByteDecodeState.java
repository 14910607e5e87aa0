package app;

/**
 * Shared working state of the string decoder in app.ApiEndpoints; the caller holds the lock while it runs.
 */
public final class ByteDecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;

    private ByteDecodeState() {
    }
}
