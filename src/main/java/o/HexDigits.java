package o;

/**
 * The lower-case hex digits that {@code ByteUtils.toHexString} indexes by nibble (in no file; written from its calls).
 */
public final class HexDigits {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static char[] digits() {
        return DIGITS;
    }
}
