package o;

import java.util.Objects;

/** The "requestedSource" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class centerVertically {
    private final String value;

    public centerVertically(String value) {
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
        if (!(obj instanceof centerVertically)) {
            return false;
        }
        centerVertically other = (centerVertically) obj;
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
