package fonts;

/**
 * Shared working state of the string decoder in com.app.dream11.di.module.NetworkModule; the caller holds the lock while it runs.
 */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;

    private DecodeState() {
    }
}
