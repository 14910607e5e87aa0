/*
 * Holds one immutable double and derives equality, hash and text from it.
 */
package o;

/** The "entryFee" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardEntryFee {
    private final double value;

    public LeagueCardEntryFee(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare, not ==, makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode so equal fees hash alike.
        return other instanceof LeagueCardEntryFee && Double.compare(this.value, ((LeagueCardEntryFee) other).value) == 0;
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
