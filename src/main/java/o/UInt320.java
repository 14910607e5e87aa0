/*
 * Helpers for 320-bit unsigned numbers held as five 64-bit words, least significant word at index
 * 0. They work directly on the caller's arrays and never check lengths, so every array needs at
 * least five words after any offset.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.util.Pack;

public abstract class UInt320
{
    public static long[] create() {
        return new long[5];
    }
    
    public static void copy(final long[] x, final int xOff, final long[] z, final int zOff) {
        z[zOff + 0] = x[xOff + 0];
        z[zOff + 1] = x[xOff + 1];
        z[zOff + 2] = x[xOff + 2];
        z[zOff + 3] = x[xOff + 3];
        z[zOff + 4] = x[xOff + 4];
    }
    
    public static boolean isZero(final long[] x) {
        for (int i = 0; i < 5; ++i) {
            if (x[i] != 0L) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean equals(final long[] x, final long[] y) {
        // Checking from the top word down finds differences in high words first; the result would
        // be the same in either order.
        for (int i = 4; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Scratch array of double width, ten words.
     */
    public static long[] createTemp() {
        return new long[10];
    }
    
    public static BigInteger toBigInteger(final long[] x) {
        // 40 bytes is 5 words times 8. Word i goes to byte offset (4 - i) * 8, so word 0 lands at
        // 32 and word 4 at 0.
        final byte[] bytes = new byte[40];
        for (int i = 0; i < 5; ++i) {
            final long word = x[i];
            // Zero words are skipped because the new array is already all zeros.
            if (word != 0L) {
                // the most significant word goes first in the byte array
                Pack.longToBigEndian(word, bytes, 4 - i << 3);
            }
        }
        // Signum 1 keeps the result non-negative even when the top bit of word 4 is set.
        return new BigInteger(1, bytes);
    }
    
    public static void copy(final long[] x, final long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
    }
    
    public static boolean isOne(final long[] x) {
        if (x[0] != 1L) {
            return false;
        }
        for (int i = 1; i < 5; ++i) {
            if (x[i] != 0L) {
                return false;
            }
        }
        return true;
    }
}
