/*
 * Holds a single immutable boolean, so at most two distinct values exist and equality is a plain
 * == test.
 */
package o;

/** The "inBundle" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardInBundle {
    private final boolean value;

    public LeagueCardInBundle(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardInBundle && this.value == ((LeagueCardInBundle) other).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode returns 1231 when true and 1237 when false, consistent with equals.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
