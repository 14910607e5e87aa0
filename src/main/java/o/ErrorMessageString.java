/*
 * Immutable String wrapper for an error message. Instrument() and getValue() return the same
 * stored string.
 */
package o;

import java.util.Objects;

/** The "errorMessage" value of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent ...), written from their calls. */
public final class ErrorMessageString {
    private final String value;

    public ErrorMessageString(String value) {
        this.value = value;
    }

    public String Instrument() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances holding null are equal here, matching the zero hash that hashCode gives
        // them.
        return other instanceof ErrorMessageString && Objects.equals(this.value, ((ErrorMessageString) other).value);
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
