/*
 * Null-safe equality check and a combined hash of several values.
 */
package o;

import java.util.Arrays;

public final class ObjectsHelper extends setContentIcon {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and a null a is never equal to a non-null b.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... objects) {
        // The same values in the same order give the same hash, so changing the order can change
        // the result.
        return Arrays.hashCode(objects);
    }
}
