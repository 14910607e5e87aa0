/*
 * Wraps a single final String; two instances are equal exactly when their Strings are equal, nulls
 * included.
 */
package o;

import java.util.Objects;

/** The "contestPage" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardContestPage {
    private final String value;

    public LeagueCardContestPage(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects a null argument, so equals(null) is false;
        // Objects.equals then compares the two Strings without failing on null.
        return other instanceof LeagueCardContestPage && Objects.equals(this.value, ((LeagueCardContestPage) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
