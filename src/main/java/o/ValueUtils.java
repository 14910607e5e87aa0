/*
 * Offers two static helpers: the absolute value of an int, and a null-safe non-empty string check.
 */
package o;

public class ValueUtils {
    public static int absoluteValue(int value) {
        return Math.abs(value);
    }

    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }
}
