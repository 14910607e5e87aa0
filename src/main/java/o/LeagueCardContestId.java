/*
 * Holds one immutable String and defines value equality over it; a null value is allowed
 * throughout.
 */
package o;

import java.util.Objects;

/** The "contestId" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardContestId {
    private final String value;

    public LeagueCardContestId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardContestId && Objects.equals(this.value, ((LeagueCardContestId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf renders a null value as the text "null" rather than throwing, so the
        // event's toString shows it that way too.
        return String.valueOf(this.value);
    }
}
