/*
 * Arithmetic modulo the constant P on 256-bit numbers stored as eight 32-bit words, least
 * significant first, built on Bouncy Castle's Nat256 and Nat routines. Products and squares land
 * in a sixteen-word buffer that reduceWide folds back to eight words, ending in addWord. After
 * each raw step the public operations subtract P once, through increment, when the result carried
 * past 2^256 or reached P; subtract instead adds P back through decrement on borrow.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;

public class FieldMath {
    /**
     * Top word is 0xFFFFFFFE, so only a top word of 0xFFFFFFFE or 0xFFFFFFFF passes the (z[7] >>>
     * 1) >= Integer.MAX_VALUE test; any other value is already below P and skips the full
     * Nat256.gte comparison.
     */
    static final int[] P = new int[]{-1, -1, 0, -1, -1, -1, -1, -2};
    /**
     * Sixteen-word constant that only multiplyModN compares against and subtracts.
     */
    private static final int[] N = new int[]{1, 0, -2, 1, 1, -2, 0, 2, -2, -3, 3, -2, -1, -1, 0, -2};

    public static void copyReduce(int[] x, int[] z) {
        // Squares x into a sixteen-word buffer and reduces it, so z receives x squared modulo P.
        int[] copy = Nat256.createExt();
        Nat256.square(x, copy);
        reduceWide(copy, z);
    }

    public static void add(int[] x, int[] y, int[] z) {
        if (Nat256.add(x, y, z) != 0 || (z[7] >>> 1) >= Integer.MAX_VALUE && Nat256.gte(z, P)) {
            increment(z);
        }
    }

    private static void decrement(int[] z) {
        // Subtracts 1 − 2^64 + 2^96 + 2^224, which is 2^256 − P, and so adds P modulo 2^256; the
        // signed carry touches words 1 and 4 to 6 only when nonzero.
        long c = (z[0] & 0xFFFFFFFFL) - 1L;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += z[1] & 0xFFFFFFFFL;
            z[1] = (int) c;
            c >>= 32;
        }
        c += (z[2] & 0xFFFFFFFFL) + 1L;
        z[2] = (int) c;
        c = (c >> 32) + ((z[3] & 0xFFFFFFFFL) - 1L);
        z[3] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += z[4] & 0xFFFFFFFFL;
            z[4] = (int) c;
            c >>= 32;
            c += z[5] & 0xFFFFFFFFL;
            z[5] = (int) c;
            c >>= 32;
            c += z[6] & 0xFFFFFFFFL;
            z[6] = (int) c;
            c >>= 32;
        }
        c += (z[7] & 0xFFFFFFFFL) - 1L;
        z[7] = (int) c;
    }

    public static void reduceN(int[] z, int c, int[] z1M) {
        int[] zt = Nat256.createExt();
        // The first squaring happens before the count is checked, so c of 3 yields z to the eighth
        // power modulo P and any c of 1 or less still squares once.
        Nat256.square(z, zt);
        while (true) {
            reduceWide(zt, z1M);
            if (--c <= 0) {
                return;
            }
            Nat256.square(z1M, zt);
        }
    }

    public static void reduce(int[] xx, int[] z) {
        // Adds one to xx across eight words, then subtracts P once on carry or when the sum
        // reaches P.
        if (Nat.inc(8, xx, z) != 0 || (z[7] >>> 1) >= Integer.MAX_VALUE && Nat256.gte(z, P)) {
            increment(z);
        }
    }

    public static int isZero(int[] x) {
        // Returns -1 when every word is zero and 0 otherwise: folding bit 0 back in after the
        // unsigned shift clears the sign bit yet keeps a nonzero d nonzero, so d − 1 is negative
        // only for d = 0.
        int d = 0;
        for (int i = 0; i < 8; ++i) {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void addWord(int x, int[] z) {
        // Adds x times 2^256 − P (x at word 0, −x at word 2, x at words 3 and 7), which equals
        // x·2^256 modulo P; reduceWide folds its last carry word in this way.
        long c = 0L;
        if (x != 0) {
            long xVal = x & 0xFFFFFFFFL;
            c += (z[0] & 0xFFFFFFFFL) + xVal;
            z[0] = (int) c;
            c >>= 32;
            if (c != 0L) {
                c += z[1] & 0xFFFFFFFFL;
                z[1] = (int) c;
                c >>= 32;
            }
            c += (z[2] & 0xFFFFFFFFL) - xVal;
            z[2] = (int) c;
            c = (c >> 32) + ((z[3] & 0xFFFFFFFFL) + xVal);
            z[3] = (int) c;
            c >>= 32;
            if (c != 0L) {
                c += z[4] & 0xFFFFFFFFL;
                z[4] = (int) c;
                c >>= 32;
                c += z[5] & 0xFFFFFFFFL;
                z[5] = (int) c;
                c >>= 32;
                c += z[6] & 0xFFFFFFFFL;
                z[6] = (int) c;
                c >>= 32;
            }
            c += (z[7] & 0xFFFFFFFFL) + xVal;
            z[7] = (int) c;
            c >>= 32;
        }
        if (c != 0L || (z[7] >>> 1) >= Integer.MAX_VALUE && Nat256.gte(z, P)) {
            increment(z);
        }
    }

    public static void randomNonZero(SecureRandom secureRandom, int[] z) {
        // Redraws until nonzero, so z ends between 1 and P − 1.
        do {
            randomize(secureRandom, z);
        } while (isZero(z) != 0);
    }

    public static void negate(int[] x, int[] z) {
        // A zero input gives P − P = 0 instead of P, keeping the result below P.
        if (isZero(x) != 0) {
            Nat256.sub(P, P, z);
        } else {
            Nat256.sub(P, x, z);
        }
    }

    public static void multiplyModN(int[] x, int[] y, int[] z) {
        // Accumulates x·y onto the existing sixteen-word z, then subtracts N at most once.
        if (Nat256.mulAddTo(x, y, z) != 0 || (z[15] >>> 1) >= Integer.MAX_VALUE && Nat.gte(16, z, N)) {
            Nat.subFrom(16, N, z);
        }
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] array = Nat256.fromBigInteger(bigInteger);
        // At most one subtraction of P is applied.
        if ((array[7] >>> 1) >= Integer.MAX_VALUE && Nat256.gte(array, P)) {
            Nat256.subFrom(P, array);
        }
        return array;
    }

    public static void multiplySmall(int[] x, int[] z) {
        // Shifting up one bit doubles x; the bit leaving word 7 counts as the carry that forces a
        // subtraction of P.
        if (Nat.shiftUpBit(8, x, 0, z) != 0 || (z[7] >>> 1) >= Integer.MAX_VALUE && Nat256.gte(z, P)) {
            increment(z);
        }
    }

    public static void reduceWide(int[] ww, int[] z) {
        // High words ww[8..15] are read as unsigned longs; the t0 to t4 partial sums let each
        // output word add and subtract its mix of high words through one signed running carry cc.
        long xx08 = ww[8] & 0xFFFFFFFFL;
        long xx09 = ww[9] & 0xFFFFFFFFL;
        long xx10 = ww[10] & 0xFFFFFFFFL;
        long xx11 = ww[11] & 0xFFFFFFFFL;
        long xx12 = ww[12] & 0xFFFFFFFFL;
        long xx13 = ww[13] & 0xFFFFFFFFL;
        long xx14 = ww[14] & 0xFFFFFFFFL;
        long xx15 = ww[15] & 0xFFFFFFFFL;
        long t0 = xx10 + xx11;
        long t1 = xx13 + xx14;
        long t2 = t1 + (xx15 << 1);
        long t3 = xx08 + xx09 + t1;
        long t4 = t0 + (xx12 + xx15) + t3;
        long cc = (ww[0] & 0xFFFFFFFFL) + t4 + xx13 + xx14 + xx15;
        z[0] = (int) cc;
        cc >>= 32;
        cc += (ww[1] & 0xFFFFFFFFL) + t4 - xx08 + xx14 + xx15;
        z[1] = (int) cc;
        cc >>= 32;
        cc += (ww[2] & 0xFFFFFFFFL) - t3;
        z[2] = (int) cc;
        cc = (cc >> 32) + ((ww[3] & 0xFFFFFFFFL) + t4 - xx09 - xx10 + xx13);
        z[3] = (int) cc;
        cc = (cc >> 32) + ((ww[4] & 0xFFFFFFFFL) + t4 - t0 - xx08 + xx14);
        z[4] = (int) cc;
        cc >>= 32;
        cc += (ww[5] & 0xFFFFFFFFL) + t2 + xx10;
        z[5] = (int) cc;
        cc >>= 32;
        cc += (ww[6] & 0xFFFFFFFFL) + xx11 + xx14 + xx15;
        z[6] = (int) cc;
        cc >>= 32;
        cc += (ww[7] & 0xFFFFFFFFL) + t4 + t2 + xx12;
        z[7] = (int) cc;
        cc >>= 32;
        addWord((int) cc, z);
    }

    public static void multiply(int[] x, int[] y, int[] z11) {
        int[] xy = Nat256.createExt();
        Nat256.mul(x, y, xy);
        reduceWide(xy, z11);
    }

    public static void randomize(SecureRandom secureRandom, int[] z) {
        // Packs 32 random bytes little-endian into eight words and rejects draws not below P, so
        // each accepted value lies in 0 to P − 1.
        byte[] byteZ = new byte[32];
        do {
            secureRandom.nextBytes(byteZ);
            Pack.littleEndianToInt(byteZ, 0, z, 0, 8);
        } while (Nat.lessThan(8, z, P) == 0);
    }

    private static void increment(int[] z) {
        // Adds 1 − 2^64 + 2^96 + 2^224, that is 2^256 − P, which subtracts P modulo 2^256.
        long c = (z[0] & 0xFFFFFFFFL) + 1L;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += z[1] & 0xFFFFFFFFL;
            z[1] = (int) c;
            c >>= 32;
        }
        c += (z[2] & 0xFFFFFFFFL) - 1L;
        z[2] = (int) c;
        c = (c >> 32) + ((z[3] & 0xFFFFFFFFL) + 1L);
        z[3] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += z[4] & 0xFFFFFFFFL;
            z[4] = (int) c;
            c >>= 32;
            c += z[5] & 0xFFFFFFFFL;
            z[5] = (int) c;
            c >>= 32;
            c += z[6] & 0xFFFFFFFFL;
            z[6] = (int) c;
            c >>= 32;
        }
        c += (z[7] & 0xFFFFFFFFL) + 1L;
        z[7] = (int) c;
    }

    public static void invert(int[] x, int[] z) {
        Mod.checkedModOddInverse(P, x, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        // On borrow the wrapped difference is corrected by adding P back.
        if (Nat256.sub(x, y, z) != 0) {
            decrement(z);
        }
    }
}
