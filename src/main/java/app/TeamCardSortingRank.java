/*
 * Wraps one int so instances compare, hash and print by that number alone.
 */
package app;

/** The "teamCardSortingRank" value of app.UseThisTeamClicked, written from its call. */
public final class TeamCardSortingRank {
    private final int value;

    public TeamCardSortingRank(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TeamCardSortingRank && this.value == ((TeamCardSortingRank) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so rank 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the decimal form, for example "3".
        return String.valueOf(this.value);
    }
}
