/*
 * Wraps one int as a value object. Two instances are equal exactly when their ints match, the hash
 * code is the int itself, and toString prints its digits, so 7 gives "7".
 */
package o;

/** The "favouritedBy" value of app.UseThisTeamClicked, written from its call. */
public final class FavouritedBy {
    private final int value;

    public FavouritedBy(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FavouritedBy && this.value == ((FavouritedBy) other).value;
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
