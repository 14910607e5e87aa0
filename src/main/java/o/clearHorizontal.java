package o;

import java.util.Objects;

/** The "requestedValue" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class clearHorizontal {
    private final String value;

    public clearHorizontal(String value) {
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
        if (!(obj instanceof clearHorizontal)) {
            return false;
        }
        clearHorizontal other = (clearHorizontal) obj;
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
