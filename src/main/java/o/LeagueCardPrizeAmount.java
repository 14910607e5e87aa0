/*
 * Wraps a single final double with value equality and a matching hash.
 */
package o;

/** The "prizeAmount" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardPrizeAmount {
    private final double value;

    public LeagueCardPrizeAmount(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare returns 0 for two NaNs and nonzero for 0.0 against -0.0, the same split
        // Double.hashCode makes, so equal amounts share a hash.
        return other instanceof LeagueCardPrizeAmount && Double.compare(this.value, ((LeagueCardPrizeAmount) other).value) == 0;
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
