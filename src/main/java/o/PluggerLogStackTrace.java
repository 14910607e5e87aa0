/*
 * Wraps a single string, possibly null, as an immutable value that is compared, hashed and printed
 * by that string only.
 */
package o;

import java.util.Objects;

/** The "stackTrace" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogStackTrace {
    private final String value;

    public PluggerLogStackTrace(String value) {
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
        if (!(obj instanceof PluggerLogStackTrace)) {
            return false;
        }
        PluggerLogStackTrace other = (PluggerLogStackTrace) obj;
        // Objects.equals treats two null values as equal and otherwise defers to String.equals, so
        // the comparison is by content.
        return Objects.equals(this.value, other.value);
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
