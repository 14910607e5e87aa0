package o;

import java.util.Objects;

/** The "requestTimeStamp" value of the "PluggerLogs" event (o.PluggerLogsEvent). */
public final class bottomToBottom {
    private final String value;

    public bottomToBottom(String value) {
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
        if (!(obj instanceof bottomToBottom)) {
            return false;
        }
        bottomToBottom other = (bottomToBottom) obj;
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
