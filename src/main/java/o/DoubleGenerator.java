package o;

public final class DoubleGenerator {
    // Joins the high and low bits into a fraction of 2^53.
    public static final double combine(int i, int i2) {
        // With i below 2^26 and i2 below 2^27, the result stays in [0, 1); for example, combine(1,
        // 0) is 2^27 / 2^53 = 2^-26.
        return ((((double) (((long) i) << 27)) + ((double) i2)) / ((double) (1L << 53)));
    }
}
