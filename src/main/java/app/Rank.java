/*
 * Keeps one int rank fixed at construction; instances with the same rank are equal, hash alike and
 * print as that number.
 */
package app;

/** The "rank" value of app.UseThisTeamClicked, written from its call. */
public final class Rank {
    private final int value;

    public Rank(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null fails instanceof, so it is never equal.
        return other instanceof Rank && this.value == ((Rank) other).value;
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
