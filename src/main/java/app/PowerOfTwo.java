package app;

public final class PowerOfTwo {
    // Smallest power of two not below the given value
    public static int nextPowerOfTwo(int value) {
        // 17 gives 32, 16 stays 16, and 0 and 1 give 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
