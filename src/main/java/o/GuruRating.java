/*
 * Wraps one double as its own type, with equals, hashCode and toString all derived from it.
 */
package o;

/** The "guruRating" value of app.UseThisTeamClicked, written from its call. */
public final class GuruRating {
    private final double value;

    public GuruRating(double value) {
        this.value = value;
    }

    public double value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, and so
        // agrees with Double.hashCode.
        return other instanceof GuruRating && Double.compare(this.value, ((GuruRating) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
