/*
 * Draws unsigned 32-bit random values from a Kotlin Random in one of three ways: over all values,
 * between a half-open pair of bounds, or over an inclusive range that is mapped onto one of the
 * first two. Bounds are always compared unsigned.
 */
package o;

import kotlin.random.Random;

public final class RandomUtils {
    public static final int nextInt(Random random) {
        Checks.checkParameterNotNull(random, "<this>");
        return UnsignedInt.of(random.nextInt());
    }

    public static final int nextInt(Random random, int i, int i2) {
        Checks.checkParameterNotNull(random, "$this$nextUInt");
        checkRangeBounds(i, i2);
        // Flipping the sign bit maps unsigned order onto signed order.
        return UnsignedInt.of(random.nextInt(i ^ Integer.MIN_VALUE, i2 ^ Integer.MIN_VALUE) ^ Integer.MIN_VALUE);
    }

    public static final int nextInt(Random random, UnsignedIntRange range) {
        Checks.checkParameterNotNull(random, "<this>");
        Checks.checkParameterNotNull(range, "range");
        if (!range.isEmpty()) {
            // Example: a last value of 0xFFFFFFFF would wrap to 0 as an exclusive bound, so a
            // range starting at 5 draws from [4, 0xFFFFFFFF) and adds 1. The full range
            // 0..0xFFFFFFFF uses the unbounded draw.
            return Integer.compareUnsigned(range.getLast(), -1) < 0 ? nextInt(random, range.getFirst(), UnsignedInt.of(range.getLast() + 1)) : Integer.compareUnsigned(range.getFirst(), 0) > 0 ? UnsignedInt.of(nextInt(random, UnsignedInt.of(range.getFirst() - 1), range.getLast()) + 1) : nextInt(random);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot get random in empty range: ");
        sb.append(range);
        throw new IllegalArgumentException(sb.toString());
    }

    public static final void checkRangeBounds(int i, int i2) {
        // Equal bounds fail too, because the upper bound must be strictly greater.
        if (!(Integer.compareUnsigned(i2, i) > 0)) {
            throw new IllegalArgumentException(RangeErrors.emptyRangeMessage(UnsignedInt.box(i), UnsignedInt.box(i2)).toString());
        }
    }
}
