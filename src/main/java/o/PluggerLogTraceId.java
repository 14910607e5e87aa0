/*
 * Immutable holder of one nullable string; instances with equal strings are equal and hash alike.
 */
package o;

import java.util.Objects;

/** The "traceId" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogTraceId {
    private final String value;

    public PluggerLogTraceId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to the same object short-circuits to true before the type check.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluggerLogTraceId)) {
            return false;
        }
        PluggerLogTraceId other = (PluggerLogTraceId) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the bare value with no label, and "null" when the value is null.
        return String.valueOf(this.value);
    }
}
