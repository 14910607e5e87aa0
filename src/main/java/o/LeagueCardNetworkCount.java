/*
 * Wraps one immutable int; equality is ==, the hash is Integer.hashCode and toString prints the
 * decimal digits.
 */
package o;

/** The "network_count" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardNetworkCount {
    private final int value;

    public LeagueCardNetworkCount(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardNetworkCount && this.value == ((LeagueCardNetworkCount) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the identity, so a count of 5 hashes to 5.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
