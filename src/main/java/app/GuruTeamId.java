/*
 * Wraps one string fixed at construction, read through value(); equality and hash go through
 * Objects, so a null id is accepted and two nulls are equal.
 */
package app;

import java.util.Objects;

/** The "guruTeamId" value of app.UseThisTeamClicked, written from its call. */
public final class GuruTeamId {
    private final String value;

    public GuruTeamId(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GuruTeamId && Objects.equals(this.value, ((GuruTeamId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null id prints as "null".
        return String.valueOf(this.value);
    }
}
