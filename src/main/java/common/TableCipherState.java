package common;

/**
 * Shared working state of the string decoder in common.IxtelinTracker; the caller holds the lock while it runs.
 */
public final class TableCipherState {
    public static final Object lock = new Object();
    public static int index;

    private TableCipherState() {
    }
}
