package o;

import java.util.Objects;

/** The "traceId" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class ConstraintReference$1 {
    private final String value;

    public ConstraintReference$1(String value) {
        this.value = value;
    }

    public final String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintReference$1)) {
            return false;
        }
        ConstraintReference$1 other = (ConstraintReference$1) obj;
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
