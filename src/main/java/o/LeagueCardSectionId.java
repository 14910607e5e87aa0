/*
 * Holds one string immutably; equality and hash come from that string alone, so instances with
 * equal text act as one map key.
 */
package o;

import java.util.Objects;

/** The "sectionId" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardSectionId {
    private final String value;

    public LeagueCardSectionId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets a null value match another null value instead of throwing.
        return other instanceof LeagueCardSectionId && Objects.equals(this.value, ((LeagueCardSectionId) other).value);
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
