/*
 * Static holder for one long constant, which equals the negation of Long.MAX_VALUE.
 */
package fonts;

public final class LongConstants {
    // Long.MIN_VALUE + 1
    public static long minValuePlusOne() {
        return -9223372036854775807L;
    }
}
