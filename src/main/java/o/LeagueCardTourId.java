/*
 * Holds one int immutably; equality, hash and text all come from that int alone, so equal ids act
 * as one map key.
 */
package o;

/** The "tourId" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardTourId {
    private final int value;

    public LeagueCardTourId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardTourId && this.value == ((LeagueCardTourId) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so id 42 hashes to 42.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
