/*
 * Keeps one int fixed at construction; equality, hash and text all come from that int, so two
 * instances with the same count are interchangeable.
 */
package app;

/** The "numberOfPicks" value of app.UseThisTeamClicked, written from its call. */
public final class NumberOfPicks {
    private final int value;

    public NumberOfPicks(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null or another type is never equal.
        return other instanceof NumberOfPicks && this.value == ((NumberOfPicks) other).value;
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
