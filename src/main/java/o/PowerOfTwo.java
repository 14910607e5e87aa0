/*
 * Rounds a non-negative int up to the nearest power of two and rejects inputs above 2^30 or below
 * zero.
 */
package o;

public final class PowerOfTwo {
    public static int roundToPowerOfTwo(int value) {
        if (value > 1073741824) {
            StringBuilder builder = new StringBuilder("There is no larger power of 2 int for value:");
            builder.append(value);
            builder.append(" since it exceeds 2^31.");
            throw new IllegalArgumentException(builder.toString());
        } else if (value >= 0) {
            // For 5, value - 1 is 4 with 29 leading zeros, so 1 << 3 = 8. For 0, value - 1 is -1
            // with no leading zeros, and Java masks the shift of 32 to 0, giving 1.
            return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
        } else {
            StringBuilder builder2 = new StringBuilder("Given value:");
            builder2.append(value);
            builder2.append(". Expecting value >= 0.");
            throw new IllegalArgumentException(builder2.toString());
        }
    }
}
