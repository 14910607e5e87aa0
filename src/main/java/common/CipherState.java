package common;

/**
 * Shared working state of the string decoder in common.IxtelinTracker; the caller holds the lock while it runs.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;

    private CipherState() {
    }
}
