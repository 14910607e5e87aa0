/*
 * Holds one string value, unchanged after construction, and bases equality, hashing and printing
 * on it alone, null included.
 */
package o;

import java.util.Objects;

/** The "responseTimeStamp" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogResponseTimeStamp {
    private final String value;

    public PluggerLogResponseTimeStamp(String value) {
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
        if (!(obj instanceof PluggerLogResponseTimeStamp)) {
            // A null argument or any other type returns false here; identical references already
            // returned true above.
            return false;
        }
        PluggerLogResponseTimeStamp other = (PluggerLogResponseTimeStamp) obj;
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
