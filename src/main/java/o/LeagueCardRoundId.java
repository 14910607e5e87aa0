/*
 * Holds one int immutably; equality, hash and text all come from that int alone, so instances
 * built from the same number act as one map key.
 */
package o;

/** The "roundId" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardRoundId {
    private final int value;

    public LeagueCardRoundId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeagueCardRoundId && this.value == ((LeagueCardRoundId) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints just the number, so 7 gives "7".
        return String.valueOf(this.value);
    }
}
