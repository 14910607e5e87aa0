/*
 * Holds one final String that may be null and compares, hashes and prints by it.
 */
package o;

import java.util.Objects;

/** The "network_label" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardNetworkLabel {
    private final String value;

    /**
     * A null String is kept; the event drops "network_label" only when this whole wrapper is null,
     * otherwise it maps the key to null.
     */
    public LeagueCardNetworkLabel(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardNetworkLabel && Objects.equals(this.value, ((LeagueCardNetworkLabel) other).value);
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
