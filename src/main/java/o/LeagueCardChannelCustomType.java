/*
 * Wraps one immutable String, possibly null; equality, hash and text come from it alone, with two
 * nulls equal and a null hashing to 0.
 */
package o;

import java.util.Objects;

/** The "channel_custom_type" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardChannelCustomType {
    private final String value;

    /**
     * Null is accepted here: the event skips the "channel_custom_type" key only when this wrapper
     * itself is null, otherwise it maps the key to null.
     */
    public LeagueCardChannelCustomType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardChannelCustomType && Objects.equals(this.value, ((LeagueCardChannelCustomType) other).value);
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
