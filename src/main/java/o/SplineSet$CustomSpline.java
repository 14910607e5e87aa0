package o;

import java.util.Objects;

/** The "exceptionClass" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class SplineSet$CustomSpline {
    private final String value;

    public SplineSet$CustomSpline(String value) {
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
        if (!(obj instanceof SplineSet$CustomSpline)) {
            return false;
        }
        SplineSet$CustomSpline other = (SplineSet$CustomSpline) obj;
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
