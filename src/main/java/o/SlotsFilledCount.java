/*
 * Immutable int wrapper with value equality; equal counts share a hash through Integer.hashCode,
 * and toString prints only the number.
 */
package o;

/** The "noOfSlotsFilled" value of o.GLBandLoaded, written from its call. */
public final class SlotsFilledCount {
    private final int value;

    public SlotsFilledCount(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test already rejects null, so equals(null) returns false without a
        // separate check.
        return other instanceof SlotsFilledCount && this.value == ((SlotsFilledCount) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
