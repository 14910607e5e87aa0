/*
 * Wraps one immutable boolean, with equals, hashCode and toString all read from it.
 */
package o;

/** The "isConfirmed" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardIsConfirmed {
    private final boolean value;

    public LeagueCardIsConfirmed(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // With only two states, equals reduces to matching true with true or false with false;
        // hashCode gives 1231 or 1237 to match.
        return other instanceof LeagueCardIsConfirmed && this.value == ((LeagueCardIsConfirmed) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
