/*
 * Compares and hashes half-open ranges [from, to) of byte arrays without copying them.
 */
package o;

/** Equality and hash of a range of a byte array (o.ByteArrayWrapper). */
public final class ByteRanges {
    private ByteRanges() {
    }

    public static boolean rangeEquals(byte[] a, int aFrom, int aTo, byte[] b, int bFrom, int bTo) {
        // Ranges of different lengths are unequal at once. For example, [0,3) against [2,4)
        // compares lengths 3 and 2.
        if (aTo - aFrom != bTo - bFrom) {
            return false;
        }
        for (int i = 0; i < aTo - aFrom; i++) {
            if (a[aFrom + i] != b[bFrom + i]) {
                return false;
            }
        }
        return true;
    }

    public static int rangeHashCode(byte[] bytes, int from, int to) {
        int hash = 1;
        for (int i = from; i < to; i++) {
            // Starts at 1 and multiplies by 31, as Arrays.hashCode does, with each byte added as a
            // signed value.
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
