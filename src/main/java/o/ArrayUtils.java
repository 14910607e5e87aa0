/*
 * Joins one or more arrays into a new array. Arrays.copyOf keeps the first array's runtime type,
 * so {a} plus {b, c} gives {a, b, c} of that type.
 */
package o;

import java.util.Arrays;

public class ArrayUtils {

    public static <T> T[] concat(T[] array, T[]... others) {
        int length = array.length;
        for (T[] other : others) {
            length += other.length;
        }
        // The array is sized for every input and already holds the first array's elements at the
        // front.
        final T[] result = Arrays.copyOf(array, length);
        int destPos = array.length;
        for (T[] other : others) {
            System.arraycopy(other, 0, result, destPos, other.length);
            destPos += other.length;
        }
        return result;
    }

}
