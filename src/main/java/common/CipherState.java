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
    /** The block halves of the plugger wrapper's decoder. */
    public static int left;
    public static int right;

    /** The decoders' key schedule step: its state is not in the project, so the key stays as it is. */
    public static void rotateKey(int[] key) {
    }

    /** The decoders' round function: its table is not in the project. */
    public static int roundFunction(int half) {
        return 0;
    }

    private CipherState() {
    }
}
