package o;

import java.util.Objects;

/** The "requestedKey" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class circularConstraint {
    private final String value;

    public circularConstraint(String value) {
        this.value = value;
    }

    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof circularConstraint)) {
            return false;
        }
        circularConstraint other = (circularConstraint) obj;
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
