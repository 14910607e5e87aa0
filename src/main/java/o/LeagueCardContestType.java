/*
 * Wraps one final String, null permitted, with equals and hashCode that agree because both read
 * only that String.
 */
package o;

import java.util.Objects;

/** The "contestType" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardContestType {
    private final String value;

    public LeagueCardContestType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardContestType && Objects.equals(this.value, ((LeagueCardContestType) other).value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null value to 0, matching equals, where two nulls compare equal.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
