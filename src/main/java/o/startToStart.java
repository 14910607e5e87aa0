package o;

import java.util.Objects;

/** The "tag" value of the "DevLogEvent" (o.getScaleX) and "PluggerLogs" (o.parse) events. */
public final class startToStart {
    private final String value;

    public startToStart(String value) {
        this.value = value;
    }

    public final String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof startToStart)) {
            return false;
        }
        startToStart other = (startToStart) obj;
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
