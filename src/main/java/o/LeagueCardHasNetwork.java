/*
 * Wraps one final boolean; equals, hashCode and toString depend on it alone.
 */
package o;

/** The "has_network" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardHasNetwork {
    private final boolean value;

    public LeagueCardHasNetwork(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardHasNetwork && this.value == ((LeagueCardHasNetwork) other).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values ever
        // occur.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
