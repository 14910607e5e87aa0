/*
 * Wraps one final String and bases equals, hashCode and toString on it, using the null-tolerant
 * Objects helpers.
 */
package o;

import java.util.Objects;

/** The "contestCategory" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardContestCategory {
    private final String value;

    /**
     * No null check here; the event checks only the wrapper, so a null value gets through and is
     * emitted as a null map value.
     */
    public LeagueCardContestCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardContestCategory && Objects.equals(this.value, ((LeagueCardContestCategory) other).value);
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
