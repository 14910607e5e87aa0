package common;

/**
 * Shared working state of the string decoders in common.IxtelinTracker and model.BaseRequest; the caller holds the lock
 * while it runs.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
    public static int position;

    private CipherState() {
    }
}
