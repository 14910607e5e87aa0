/*
 * Wraps one string fixed at construction, read through value(); equality and hash go through
 * Objects, so a null value is accepted and two nulls are equal.
 */
package app;

import java.util.Objects;

/** The "filterSelection" value of app.UseThisTeamClicked, written from its call. */
public final class FilterSelection {
    private final String value;

    public FilterSelection(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterSelection && Objects.equals(this.value, ((FilterSelection) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
