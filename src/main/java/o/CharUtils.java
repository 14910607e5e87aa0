/*
 * Small character helpers: a whitespace test, the digit value of a character in a given radix, and
 * radix validation.
 */
package o;

import kotlin.ranges.IntRange;

public class CharUtils {

    
    public static final boolean isWhitespaceOrSpace(char c) { return Character.isWhitespace(c) || Character.isSpaceChar(c);}

    
    /**
     * Returns -1 when c is not a digit in the radix; for example, 'z' in radix 10 gives -1.
     */
    public static final int digitOf(char c, int radix) { return Character.digit((int)c, radix); }

    
    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive. A radix of 37 throws, and the message shows the allowed
        // range.
        if (!new IntRange(2, 36).contains(radix)) {
            StringBuilder sb = new StringBuilder();
            sb.append("radix ");
            sb.append(radix);
            sb.append(" was not in valid range ");
            sb.append(new IntRange(2, 36));
            throw new IllegalArgumentException(sb.toString());
        }
        return radix;
    }


}
