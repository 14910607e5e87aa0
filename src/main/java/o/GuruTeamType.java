/*
 * Wraps one String, which may be null, as a distinct type. equals, hashCode and toString depend
 * only on that String.
 */
package o;

import java.util.Objects;

/** The "guruTeamType" value of app.UseThisTeamClicked, written from its call. */
public final class GuruTeamType {
    private final String value;

    public GuruTeamType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GuruTeamType && Objects.equals(this.value, ((GuruTeamType) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf gives the text "null" for a null value, so printing never throws.
        return String.valueOf(this.value);
    }
}
