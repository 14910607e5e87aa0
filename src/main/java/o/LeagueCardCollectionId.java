/*
 * Holds a single final String, which may be null, and compares, hashes and prints by that String
 * only.
 */
package o;

import java.util.Objects;

/** The "collectionId" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardCollectionId {
    private final String value;

    /**
     * A wrapper holding null still puts "collectionId" mapped to null, since the event tests only
     * the wrapper.
     */
    public LeagueCardCollectionId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardCollectionId && Objects.equals(this.value, ((LeagueCardCollectionId) other).value);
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
