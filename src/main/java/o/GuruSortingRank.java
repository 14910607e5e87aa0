/*
 * Wraps one int as its own type, with equality, hash and text all taken from that int.
 */
package o;

/** The "guruSortingRank" value of app.UseThisTeamClicked, written from its call. */
public final class GuruSortingRank {
    private final int value;

    public GuruSortingRank(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GuruSortingRank && this.value == ((GuruSortingRank) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a rank of 7 hashes to 7 and equal ranks
        // always hash alike.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
