/*
 * Holds one immutable int and compares, hashes and prints by that number alone.
 */
package o;

/** The "contestSize" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardContestSize {
    private final int value;

    public LeagueCardContestSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardContestSize && this.value == ((LeagueCardContestSize) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the number itself, so a size of 12 hashes to 12; getProperties
        // boxes the value into an Integer.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
