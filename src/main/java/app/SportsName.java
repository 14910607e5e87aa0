/*
 * Wraps one string, possibly null, so instances compare, hash and print by that string alone.
 */
package app;

import java.util.Objects;

/** The "sportsName" value of app.UseThisTeamClicked, written from its call. */
public final class SportsName {
    private final String value;

    public SportsName(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // False for null or another type, while two wrappers of null are equal.
        return other instanceof SportsName && Objects.equals(this.value, ((SportsName) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
