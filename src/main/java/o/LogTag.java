package o;

import java.util.Objects;

/** The "tag" value of the "DevLogEvent" (o.DevLogEvent) and "PluggerLogs" (o.PluggerLogsEvent) events. */
public final class LogTag {
    private final String value;

    public LogTag(String value) {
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
        if (!(obj instanceof LogTag)) {
            return false;
        }
        LogTag other = (LogTag) obj;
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
