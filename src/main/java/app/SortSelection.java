/*
 * Wraps one string, possibly null, so instances compare, hash and print by that string alone.
 */
package app;

import java.util.Objects;

/** The "sortSelection" value of app.UseThisTeamClicked, written from its call. */
public final class SortSelection {
    private final String value;

    public SortSelection(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so comparing with null gives false, while two wrappers of
        // null are equal.
        return other instanceof SortSelection && Objects.equals(this.value, ((SortSelection) other).value);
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
