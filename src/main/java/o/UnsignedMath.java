/*
 * Unsigned helpers for int and long: comparisons done as signed comparisons of sign-flipped
 * values, and unsigned long formatting in any radix accepted by checkRadix.
 */
package o;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedMath {
    // Flipping the sign bit maps unsigned order onto signed order.
    public static final int compare(int another, int other) {
        return Intrinsics.compare(another ^ Integer.MIN_VALUE, other ^ Integer.MIN_VALUE);
    }

    /**
     * The same sign-bit flip, applied to 64-bit values.
     */
    public static final int compareLong(long another, long other) {
        return Intrinsics.compare(Long.MIN_VALUE ^ another, Long.MIN_VALUE ^ other);
    }

    public static final String toUnsignedString(long value) {
        return toUnsignedString(value, 10);
    }

    public static final String toUnsignedString(long value, int radix) {
        // A non-negative value has the same signed and unsigned meaning, so it prints directly.
        if (value >= 0) {
            String l = Long.toString(value, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(l, "toString(this, checkRadix(radix))");
            return l;
        }
        // Divide the halved value so it stays non-negative, then correct the remainder.
        long j = radix;
        long j2 = (((value >>> 1) / j) << ((int) 1)) - 0;
        long j3 = value - (j2 * j);
        // Example: value -1 in radix 10 gives the quotient 1844674407370955160 and a remainder of
        // 15, which is then corrected to 1844674407370955161 and 5, producing
        // "18446744073709551615".
        if (j3 >= j) {
            j3 -= j;
            j2++;
        }
        StringBuilder sb = new StringBuilder();
        String l2 = Long.toString(j2, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(l2, "toString(this, checkRadix(radix))");
        String l3 = Long.toString(j3, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(l3, "toString(this, checkRadix(radix))");
        // After correction the remainder is a single digit below radix, so appending it needs no
        // padding.
        return sb.append(l2).append(l3).toString();
    }
}
