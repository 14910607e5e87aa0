package common;

/**
 * Shared working state of the string decoder in AuthProviderActivity; the caller holds the lock while it runs.
 */
public final class StringCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char firstChar;
    public static char secondChar;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;

    private StringCipherState() {
    }
}
