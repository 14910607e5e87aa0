/*
 * Arithmetic on 160-bit values stored as five 32-bit limbs, least significant first, modulo
 * PRIME_LIMBS, plus a ten-limb modulus for mulOrder. multiply, square and squareTimes build a
 * ten-limb product in a scratch array and fold it back with reduce. The other operations end with
 * a conditional correction when the raw result carried out of 160 bits or reached the modulus.
 * Results go into caller-supplied arrays.
 */
package app;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Field160 {
    /**
     * Holds 0x7FFFFFFF followed by four all-ones words, i.e. 2^160 − 2^31 − 1. Any value at or
     * above it must have an all-ones top limb, which is why the checks test z[4] == -1 before the
     * full comparison. The array is shared, so callers must not write into it.
     */
    static final int[] PRIME_LIMBS = {Integer.MAX_VALUE, -1, -1, -1, -1};
    private static final int[] ORDER_LIMBS = {1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1};
    private static final int[] NEG_LIMBS = {-1, -1073741826, -1, -1, -1, 1, 1};

    /**
     * Rejection sampling: 20 random bytes fill the five limbs, and a new draw is made until the
     * comparison with PRIME_LIMBS gives a non-zero result.
     */
    public static void randomize(SecureRandom random, int[] z) {
        byte[] bytes = new byte[20];
        do {
            random.nextBytes(bytes);
            ByteUnpacker.toInts(bytes, 0, z, 0, 5);
        } while (WordArith.lessThan(5, z, PRIME_LIMBS) == 0);
    }

    public static void reduce(int[] xx, int[] z) {
        long x5 = (long) xx[5] & 4294967295L;
        long x6 = (long) xx[6] & 4294967295L;
        long x7 = (long) xx[7] & 4294967295L;
        long x8 = (long) xx[8] & 4294967295L;
        long x9 = (long) xx[9] & 4294967295L;
        // Uses 2^160 ≡ 2^31 + 1 modulo PRIME_LIMBS, so each high limb xx[5+i] is added into limb i
        // as x + x·2^31. Carries ripple upward through c0 to c4, and the final carry is folded in
        // by reduceCarry.
        long c0 = (((long) xx[0]) & 4294967295L) + x5 + (x5 << 31);
        z[0] = (int) c0;
        long carry0 = c0 >>> 32;
        long c1 = carry0 + ((((long) xx[1]) & 4294967295L) + x6 + (x6 << 31));
        z[1] = (int) c1;
        long c2 = (c1 >>> 32) + ((((long) xx[2]) & 4294967295L) + x7 + (x7 << 31));
        z[2] = (int) c2;
        long c3 = (c2 >>> 32) + ((((long) xx[3]) & 4294967295L) + x8 + (x8 << 31));
        z[3] = (int) c3;
        long c4 = (c3 >>> 32) + ((((long) xx[4]) & 4294967295L) + x9 + (x9 << 31));
        z[4] = (int) c4;
        reduceCarry((int) (c4 >>> 32), z);
    }

    public static void add(int[] x, int[] y, int[] z) {
        // The added constant -2147483647 is the word 0x80000001, i.e. 2^31 + 1. Adding it modulo
        // 2^160 equals subtracting PRIME_LIMBS.
        if (Word160Arith.add(x, y, z) != 0 || (z[4] == -1 && Word160Arith.greaterOrEqual(z, PRIME_LIMBS))) {
            WordArith.addToWords(5, -2147483647, z);
        }
    }

    public static void sub(int[] x, int[] z) {
        ModularOps.apply(PRIME_LIMBS, x, z);
    }

    public static void mul(int[] x, int[] y, int[] z) {
        if (Word160Arith.accumulate(x, y, z) != 0 || (z[4] == -1 && Word160Arith.greaterOrEqual(z, PRIME_LIMBS))) {
            WordArith.addWordTo(5, -2147483647, z);
        }
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] limbs = Word160Arith.fromBigInteger(bigInteger);
        // Subtracts the modulus once when the converted value is at or above it.
        if (limbs[4] == -1) {
            int[] prime = PRIME_LIMBS;
            if (Word160Arith.greaterOrEqual(limbs, prime)) {
                Word160Arith.subtractFrom(prime, limbs);
            }
        }
        return limbs;
    }

    public static int zeroMask(int[] x) {
        int bits = 0;
        for (int k = 0; k < 5; k++) {
            bits |= x[k];
        }
        // Branch-free zero test. With bits = 0 the expression is (0 − 1) >> 31 = −1. For any
        // nonzero bits, shifting right by one clears the sign and OR-ing bit 0 keeps it nonzero,
        // so subtracting 1 stays ≥ 0 and the result is 0.
        return (((bits >>> 1) | (bits & 1)) - 1) >> 31;
    }

    public static void reduceCarry(int carry, int[] z) {
        if ((carry != 0 && Word160Arith.addWordAt(-2147483647, carry, z, 0) != 0) || (z[4] == -1 && Word160Arith.greaterOrEqual(z, PRIME_LIMBS))) {
            WordArith.addWordTo(5, -2147483647, z);
        }
    }

    /**
     * Redraws until the value is nonzero, since zeroMask returns −1 only for all-zero limbs.
     */
    public static void randomizeNonZero(SecureRandom secureRandom, int[] z) {
        do {
            randomize(secureRandom, z);
        } while (zeroMask(z) != 0);
    }

    public static void square(int[] x, int[] z) {
        int[] tt = Word160Arith.createExt();
        Word160Arith.square(x, tt);
        reduce(tt, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = Word160Arith.createExt();
        Word160Arith.multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void normalize(int[] x, int[] z) {
        if (WordArith.shiftLeft(5, x, 0, z) != 0 || (z[4] == -1 && Word160Arith.greaterOrEqual(z, PRIME_LIMBS))) {
            WordArith.addWordTo(5, -2147483647, z);
        }
    }

    public static void invert(int[] x, int[] z) {
        if (zeroMask(x) != 0) {
            for (int k = 0; k < 5; k++) {
                z[k] = 0;
            }
            return;
        }
        // A zero input gives zero. Otherwise the method works on a copy of PRIME_LIMBS, so the
        // shared constant is not changed.
        int[] t = PRIME_LIMBS.clone();
        Word160Arith.subtractFrom(x, t);
        System.arraycopy(t, 0, z, 0, 5);
    }

    public static void mulOrder(int[] x, int[] y, int[] zz) {
        // On a carry out of ten limbs, or a value at or above ORDER_LIMBS, the method adds the
        // seven NEG_LIMBS words. Any carry from that addition is pushed into limb 7 and above by
        // incrementAt.
        if (Word160Arith.multiplyAddToExt(x, y, zz) != 0 || (zz[9] == -1 && WordArith.greaterOrEqual(10, zz, ORDER_LIMBS))) {
            int[] neg = NEG_LIMBS;
            if (WordArith.addTo(neg.length, neg, zz) != 0) {
                WordArith.incrementAt(10, zz, neg.length);
            }
        }
    }

    /**
     * Always squares at least once. With n ≤ 0, the first reduce runs, n drops below 1, and the
     * method returns. The scratch array is reused across rounds.
     */
    public static void squareTimes(int[] x, int n, int[] z) {
        int[] tt = Word160Arith.createExt();
        Word160Arith.square(x, tt);
        do {
            reduce(tt, z);
            n--;
            if (n > 0) {
                Word160Arith.square(z, tt);
            } else {
                return;
            }
        } while (n > 0);
    }

    public static void canonicalize(int[] x, int[] z) {
        if (WordArith.increment(5, x, z) != 0 || (z[4] == -1 && Word160Arith.greaterOrEqual(z, PRIME_LIMBS))) {
            WordArith.addWordTo(5, -2147483647, z);
        }
    }
}
