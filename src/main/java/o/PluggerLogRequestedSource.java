/*
 * Keeps one string, null allowed, so instances can be used as map keys or compared by that
 * string's content.
 */
package o;

import java.util.Objects;

/** The "requestedSource" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogRequestedSource {
    private final String value;

    public PluggerLogRequestedSource(String value) {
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
        if (!(obj instanceof PluggerLogRequestedSource)) {
            return false;
        }
        PluggerLogRequestedSource other = (PluggerLogRequestedSource) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing, so printing
        // a holder with no value still works.
        return String.valueOf(this.value);
    }
}
