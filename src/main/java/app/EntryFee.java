/*
 * Wraps one double fixed at construction; equality, hashing and text follow that number alone.
 */
package app;

/** The "entryFee" value of app.ContestInvitesSentEvent, written from its call. */
public final class EntryFee {
    private final double value;

    public EntryFee(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare rather than == makes NaN equal to itself and 0.0 unequal to -0.0, keeping
        // equals consistent with hashCode.
        return other instanceof EntryFee && Double.compare(this.value, ((EntryFee) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
