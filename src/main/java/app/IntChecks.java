/*
 * Compares two ints, throwing NullPointerException when the first is zero.
 */
package app;

public final class IntChecks {
    public static boolean isEqual(int first, int second) {
        if (first != 0) {
            return first == second;
        }
        throw null;
    }
}
