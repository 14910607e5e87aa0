/*
 * Immutable holder of one possibly null string whose equality, hash and printed form all follow
 * that string.
 */
package o;

import java.util.Objects;

/** The "requestedKey" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class PluggerLogRequestedKey {
    private final String value;

    public PluggerLogRequestedKey(String value) {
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
        if (!(obj instanceof PluggerLogRequestedKey)) {
            return false;
        }
        PluggerLogRequestedKey other = (PluggerLogRequestedKey) obj;
        // Two holders whose values are both null are equal, and hashCode gives 0 for both, so the
        // two methods stay consistent.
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
