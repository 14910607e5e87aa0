package core;

/**
 * Shared working state of the string decoder in core.CleverTapTracker; the caller holds the lock while it runs.
 */
public final class StringDecoderState {
    public static final Object LOCK = new Object();
    public static int seed;
    public static int index;

    private StringDecoderState() {
    }
}
