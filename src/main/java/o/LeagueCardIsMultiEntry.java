/*
 * Holds a single final boolean and gives it value equality.
 */
package o;

/** The "isMultiEntry" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardIsMultiEntry {
    private final boolean value;

    public LeagueCardIsMultiEntry(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardIsMultiEntry && this.value == ((LeagueCardIsMultiEntry) other).value;
    }

    @Override
    public int hashCode() {
        // The hash is fixed per value, 1231 for true and 1237 for false, so equal wrappers always
        // hash alike.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
