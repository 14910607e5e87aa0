/*
 * Holds one int immutably, comparing, hashing and printing by that int alone, so sequence numbers
 * built from equal ints count as equal.
 */
package o;

/** The "sectionSequenceNumber" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LeagueCardSectionSequenceNumber {
    private final int value;

    public LeagueCardSectionSequenceNumber(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null or any other type gives false, since instanceof fails for both.
        return other instanceof LeagueCardSectionSequenceNumber && this.value == ((LeagueCardSectionSequenceNumber) other).value;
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
