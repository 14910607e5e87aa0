/*
 * Immutable wrapper around one string, possibly null; equal wrappers are those holding equal
 * strings, and their hash is the string's hash.
 */
package o;

import java.util.Objects;

/** The "requestedValue" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogRequestedValue {
    private final String value;

    public PluggerLogRequestedValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluggerLogRequestedValue)) {
            return false;
        }
        PluggerLogRequestedValue other = (PluggerLogRequestedValue) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null value and the string's own hash otherwise, which
        // matches equals.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
