/*
 * Rounds log2 up: 5 gives 32 - 29 = 3, 8 gives 3, 1 gives 0.
 */
package o;

public final class IntLog2 {
    public static int ceilLog2(int value) {
        return 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}
