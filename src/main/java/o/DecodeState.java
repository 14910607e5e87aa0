package o;

/**
 * Shared working state of the string decoder in o.UriLoader; the caller holds the lock while it runs.
 */
public final class DecodeState {
    public static final Object LOCK = new Object();
    public static int pos;
    public static char first;
    public static char second;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;

    private DecodeState() {
    }
}
