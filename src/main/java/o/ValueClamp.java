/*
 * Clamps an int into the range min to max while passing a chosen sentinel value through unchanged.
 */
package o;

public class ValueClamp {
    public static int clamp(int input, int min, int max, int noneValue) {
        // Example: clamp(-1, 0, 10, -1) returns -1 unchanged, while clamp(15, 0, 10, -1) returns
        // 10.
        if (input == noneValue) {
            return noneValue;
        }
        return clamp(input, min, max);
    }

    private static int clamp(int input, int min, int max) {
        if (input > max) {
            return max;
        }
        if (input < min) {
            return min;
        }
        return input;
    }
}
