/*
 * Immutable holder of one String that may be null; equality, hash and text go through Objects and
 * String.valueOf, so two null values are equal, hash to 0 and print as "null".
 */
package o;

import java.util.Objects;

/** The "exceptionClass" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogExceptionClass {
    private final String value;

    public PluggerLogExceptionClass(String value) {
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
        // instanceof is false for null and for other types, so both return false here.
        if (!(obj instanceof PluggerLogExceptionClass)) {
            return false;
        }
        PluggerLogExceptionClass other = (PluggerLogExceptionClass) obj;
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
