/*
 * Wraps a single int with value equality; unlike the String wrappers there is no null case.
 */
package o;

/** The "currentSize" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardCurrentSize {
    private final int value;

    public LeagueCardCurrentSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Plain == on the ints is exact: a current size of 3 equals only another wrapper holding
        // 3.
        return other instanceof LeagueCardCurrentSize && this.value == ((LeagueCardCurrentSize) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
