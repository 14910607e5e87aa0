package o;

/**
 * Shared working state of the string decoder in o.AnalyticsManager; the caller holds the lock while it runs.
 */
public final class StringCipher {
    public static final Object lock = new Object();
    public static int position;
    public static int offset;

    private StringCipher() {
    }

    /**
     * Gives the caller's working buffer: four header chars followed by the encoded chars. The header
     * derived from the key and seed is not known, so it stays zero and the caller's result stays encoded.
     */
    public static char[] expand(long key, char[] chars, int seed) {
        char[] out = new char[chars.length + 4];
        System.arraycopy(chars, 0, out, 4, chars.length);
        return out;
    }
}
