/*
 * Holds one boolean fixed at construction, read through value(), and compares, hashes and prints
 * by that boolean alone.
 */
package app;

/** The "favouritedByYou" value of app.UseThisTeamClicked, written from its call. */
public final class FavouritedByYou {
    private final boolean value;

    public FavouritedByYou(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FavouritedByYou && this.value == ((FavouritedByYou) other).value;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, keeping hashCode consistent with equals.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
