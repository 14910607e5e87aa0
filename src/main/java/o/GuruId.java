/*
 * Gives a single String, which may be null, its own type. Equality, hash and text are all taken
 * from that String.
 */
package o;

import java.util.Objects;

/** The "guruId" value of app.UseThisTeamClicked, written from its call. */
public final class GuruId {
    private final String value;

    public GuruId(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GuruId && Objects.equals(this.value, ((GuruId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of raising an exception.
        return String.valueOf(this.value);
    }
}
