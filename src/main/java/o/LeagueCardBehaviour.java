/*
 * Immutable wrapper around one string, compared by value: two instances are equal when their
 * strings are equal, and two nulls also count as equal.
 */
package o;

import java.util.Objects;

/** The "behaviour" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardBehaviour {
    private final String value;

    public LeagueCardBehaviour(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardBehaviour && Objects.equals(this.value, ((LeagueCardBehaviour) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" through String.valueOf instead of throwing.
        return String.valueOf(this.value);
    }
}
